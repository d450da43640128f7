package helper.sorot;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A multipart entity that tells its listener how many bytes have been written. */
public class MultipartBuilder extends MultipartEntity {
    private final ProgressListener listener;

    public MultipartBuilder(ProgressListener listener) {
        super(HttpMultipartMode.BROWSER_COMPATIBLE);
        this.listener = listener;
    }

    public void add(String name, ContentBody body) {
        addPart(name, body);
    }

    /** The total length of the request body. */
    public long build() {
        return getContentLength();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        super.writeTo(new CountingOutputStream(out));
    }

    private class CountingOutputStream extends FilterOutputStream {
        private long transferred = 0;

        CountingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            transferred += len;
            listener.onProgress(transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            transferred++;
            listener.onProgress(transferred);
        }
    }
}

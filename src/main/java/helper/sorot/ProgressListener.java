package helper.sorot;

public interface ProgressListener {
    void onProgress(long transferred);
}

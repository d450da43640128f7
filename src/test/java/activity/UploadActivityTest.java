/*
 * Writes a real 64x48 JPEG to a temporary folder, starts UploadActivity with its path and report
 * id 3, uploads it, and checks the dialog with the server's reply and the 100% progress text. It
 * then reads report 3 from the server through LaporActivityTest.post. Next it opens the report's
 * detail and checks that the loaded bitmap has the uploaded size. Last, it checks that tapping the
 * photo puts that same drawable into the zoom dialog.
 */
package activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import activity.laporan.LaporanDetailActivity;

import com.android.volley.toolbox.NetworkImageView;

import id.sorotid.www.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo upload for an existing report: multipart to submit_new_post, the answer in a dialog, the photo on its detail. */
@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {
    @Rule
    public AppRule app = new AppRule();
    /**
     * A per-test folder that JUnit deletes afterwards; it holds the photo file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void photoUploadAttachesToReportAndShowsOnItsDetail() throws Exception {
        File photo = tmp.newFile("foto.jpg");
        // A blank image whose 64x48 size is what the detail screen's bitmap is compared against
        // later.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The extras give the file to send, that it is an image, and the report it is attached to.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class)
                .putExtra("filePath", photo.getPath()).putExtra("isImage", true).putExtra("id_laporan", "3");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, start).setup().get();
        // The preview comes from the file during setup, before any upload.
        assertNotNull(((ImageView) upload.findViewById(R.id.imgPreview)).getDrawable());

        upload.findViewById(R.id.btnUpload).performClick();
        // The dialog appears only once the server answers.
        AppRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Response from Servers", shadowOf(answer).getTitle().toString());
        // The dialog shows the server's raw JSON reply, so the message field is matched as text.
        assertTrue(shadowOf(answer).getMessage().toString().contains("\"message\":\"Foto berhasil diunggah\""));
        // Progress reads 100% once the whole body has gone out.
        assertEquals("100%", ((TextView) upload.findViewById(R.id.txtPercentage)).getText().toString());
        String detail = LaporActivityTest.post("detail_laporan", "id_laporan=3");
        // Only the prefix of the stored photo name is checked, the part that carries the report
        // id.
        assertTrue(detail, detail.contains("\"foto\":\"laporan_3_"));

        // The detail screen is opened with a signed-in user.
        AppRule.signIn("2");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LaporanDetailActivity.class).putExtra("id_laporan", "3");
        NetworkImageView shown = Robolectric.buildActivity(LaporanDetailActivity.class, open).setup().get().findViewById(R.id.img_aspirasi);
        AppRule.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // Comparing both sizes as one "WxH" string shows both in a failure message.
        assertEquals(64 + "x" + 48, bitmap.getWidth() + "x" + bitmap.getHeight());
        shown.performClick(); // the zoom dialog
        // assertSame shows the zoom dialog reuses the loaded drawable and doesn't load the image
        // again.
        assertSame(shown.getDrawable(), ShadowDialog.getLatestDialog().findViewById(R.id.img_full).getBackground());
    }
}

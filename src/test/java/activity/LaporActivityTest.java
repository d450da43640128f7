package activity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import id.sorotid.www.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import main.sorotid.CategoryFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new report: category, camera photo, GPS position, multipart submit, stored by the server. */
@RunWith(RobolectricTestRunner.class)
public class LaporActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void reportWithPhotoFromCategoryReachesServer() throws Exception {
        // User 2 is also the author checked later: the server's "nama" for the new report and the
        // map_report query both depend on this sign-in.
        AppRule.signIn("2");
        Application ctx = RuntimeEnvironment.getApplication();
        // The camera feature must be present, or the select-image button starts no capture intent.
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Registering MediaScanner under the media authority gives the call made after the capture
        // a provider to answer it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // An enabled GPS provider with a last known fix supplies the position. The server must
        // later return it as lat "-6.9175" and lon "107.6191".
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9175);
        here.setLongitude(107.6191);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        CategoryFragment categories = Robolectric.buildActivity(CategoryFragment.class).setup().get();
        ListView list = (ListView) categories.findViewById(R.id.list_kategori);
        // The categories come from the server, so the test waits until all 5 rows are laid out.
        AppRule.waitFor(() -> list.getChildCount() == 5);
        // Row 1 is the second category. Its label is checked before the tap, so a reordered list
        // fails here rather than in the server check.
        View row = list.getChildAt(1);
        assertEquals("Kebersihan", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        row.performClick();
        // LaporActivity is started with the intent the category tap produced, so it sees the same
        // extras the app would pass.
        LaporActivity lapor = Robolectric.buildActivity(LaporActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();

        lapor.findViewById(R.id.btnSelectImage).performClick();
        Intent camera = shadowOf(lapor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test plays the camera: it writes the photo to the path the capture intent asked for.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // ImageIO.write returns false when no JPEG writer handles the image, and then no file
        // exists to read back.
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo));
        shadowOf(lapor).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView preview = (ImageView) lapor.findViewById(R.id.imageView2);
        // The 64 px wide photo shows 32 px wide, so the preview is decoded at half size.
        assertEquals(32, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        ((EditText) lapor.findViewById(R.id.edtJudul)).setText("Sampah menumpuk");
        ((EditText) lapor.findViewById(R.id.edtDesc)).setText("Di depan pasar sejak seminggu");
        Button submit = (Button) lapor.findViewById(R.id.btnUpload);
        submit.performClick();
        // The button stops taking clicks while the upload runs, so a second tap cannot send the
        // report twice.
        assertFalse(submit.isClickable());
        // The screen finishes only after the server has answered.
        AppRule.waitFor(lapor::isFinishing);

        // The label and the bar must both end at 100 once the whole body is sent.
        assertEquals("mengirim laporan.. (100%)", submit.getText().toString());
        assertEquals(100, ((ProgressBar) lapor.findViewById(R.id.progressBar)).getProgress());
        assertEquals("Laporan berhasil terkirim", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(lapor).getNextStartedActivity().getComponent().getClassName());
        // Offset 0 returns the newest report first, which is the one just sent.
        JSONObject newest = new JSONObject(post("get_laporan", "user_id=2&offset=0"))
                .getJSONArray("laporan").getJSONObject(0);
        assertEquals("Sampah menumpuk", newest.getString("judul"));
        assertEquals("Di depan pasar sejak seminggu", newest.getString("deskripsi_laporan"));
        assertEquals("Sari Wulandari", newest.getString("nama"));
        assertTrue(newest.getString("foto"), newest.getString("foto").startsWith("laporan_"));
        String id = newest.getString("id_laporan");
        String detail = post("detail_laporan", "id_laporan=" + id);
        // The category name proves the id chosen by the category tap reached the server.
        assertTrue(detail, detail.contains("\"kategori\":\"Kebersihan\""));
        String map = post("map_report", "user_id=2");
        // The server returns the coordinates as strings, with the same digits the fix was given.
        assertTrue(map, map.contains("{\"id_laporan\":\"" + id + "\",\"judul_laporan\":\"Sampah menumpuk\","
                + "\"lat\":\"-6.9175\",\"lon\":\"107.6191\""));
    }

    @Test
    public void cameraWithoutAPictureFolderSaysSo() throws Exception {
        AppRule.signIn("2");
        Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File blocker = new File(pictures, "blocker");
        // Making the folder fails: the symbolic link below points to a path under this plain file.
        assertTrue(blocker.createNewFile()); // the app's folder leads into a file: it can't be made
        Files.createSymbolicLink(new File(pictures, "Android File Upload").toPath(), new File(blocker, "folder").toPath());
        // The category screen is skipped here: only the extra id_kategori is given.
        LaporActivity lapor = Robolectric.buildActivity(LaporActivity.class,
                new Intent(ctx, LaporActivity.class).putExtra("id_kategori", "2")).setup().get();
        lapor.findViewById(R.id.btnSelectImage).performClick();
        // With no folder for the photo, no capture is started and the user gets a message instead.
        assertNull(shadowOf(lapor).getNextStartedActivity());
        assertEquals("Gagal mengambil gambar!", ShadowToast.getTextOfLatestToast());
    }

    /** The device's media provider: for an app targeting SDK < 30 it scans a camera's file:// output. */
    public static class MediaScanner extends ContentProvider {
        /**
         * For any path it answers a Bundle holding that file's Uri under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * The other operations are never used by these tests and answer with nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A form POST to the stand-in server, its answer. */
    public static String post(String endpoint, String form) throws Exception {
        // The endpoint is appended directly to the "sorot.api.base" property, so that value has to
        // end where an endpoint name starts.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sorot.api.base") + endpoint).openConnection();
        // Sending a body makes HttpURLConnection issue a POST.
        c.setDoOutput(true);
        // The body has to be written and closed before the answer is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed request fails the test
        // instead of returning its error page.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

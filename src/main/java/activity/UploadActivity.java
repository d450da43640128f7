/*
 * Previews one captured image or video before upload. onCreate reads the media path, an isImage
 * flag and the report id from the launching intent, shows the media, and hands the upload button
 * to UploadClickListener bound to this activity. showServerResponse shows a server message in a
 * modal alert.
 */
package activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import id.sorotid.www.R;

public class UploadActivity extends android.support.v7.app.AppCompatActivity {
    ProgressBar progressBar;
    TextView percentageText;
    private Button uploadButton;
    static final String TAG = UploadActivity.class.getSimpleName();

    private ImageView imagePreview;
    private VideoView videoPreview;

    String reportId;

    /**
     * Stays null when the launching intent has no "filePath" extra.
     */
    String filePath = null;
    long totalSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);

        percentageText = (TextView) findViewById(R.id.txtPercentage);
        uploadButton = (Button) findViewById(R.id.btnUpload);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imagePreview = (ImageView) findViewById(R.id.imgPreview);
        videoPreview = (VideoView) findViewById(R.id.videoPreview);

        // Receiving the data from previous activity
        Intent i = getIntent();

        // image or video path
        filePath = i.getStringExtra("filePath");

        // boolean flag to identify the media type, image or video
        boolean isImage = i.getBooleanExtra("isImage", true);
        reportId = i.getStringExtra("id_laporan");

        // When the path is missing only a toast is shown, and the upload listener is still
        // attached below.
        if (filePath != null) {
            // Displaying the image or video on the screen
            displayMedia(isImage);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
        }

        uploadButton.setOnClickListener(new UploadClickListener(UploadActivity.this));

    }

    private void displayMedia(boolean isImage )
    {
        if (isImage) {
            imagePreview.setVisibility(View.VISIBLE);
            videoPreview.setVisibility(View.GONE);

            /**bitmap factory options*/
            BitmapFactory.Options options = new BitmapFactory.Options();

            /**down sizing image*/
            options.inSampleSize = 8;

            // decodeFile returns null if the file cannot be decoded, and the ImageView then shows
            // nothing.
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            imagePreview.setImageBitmap(bitmap);
        } else {
            imagePreview.setVisibility(View.GONE);
            videoPreview.setVisibility(View.VISIBLE);
            // The video path is set and playback starts immediately, with no controller attached.
            videoPreview.setVideoPath(filePath);
            /** start playing*/
            videoPreview.start();
        }
    }

    void showServerResponse(String serverResponseMessage)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog cannot be cancelled, pressing OK is the only way to close it; the
        // positive button also dismisses the dialog.
        builder.setMessage(serverResponseMessage)
                .setTitle("Response from Servers")
                .setCancelable(false)
                .setPositiveButton("OK", new NoOpDialogClickListener(UploadActivity.this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Screen for composing a report with a camera photo. onCreate sends logged-out users to login,
 * reads the GPS position and wires the preview, select and submit buttons to separate listener
 * classes. It also reads the category id from the intent. openCamera reserves a timestamped JPEG
 * path under the public Pictures folder and launches the camera with request code 100.
 * onActivityResult then downsamples and recompresses that file in place and shows it. fileUri is
 * saved and restored across instance state, so the captured file can still be found after the
 * activity is recreated.
 */
package activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import id.sorotid.www.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import helper.sorot.DatabaseHelper;
import helper.sorot.GpsTracker;
import helper.sorot.SessionManager;

import main.sorotid.LoginActivity;

public class LaporActivity extends android.support.v7.app.AppCompatActivity {
    /**TextView*/
    private TextView percentageText;
    EditText titleEdit;
    EditText descriptionEdit;

    /**Button*/
    Button uploadButton;
    Button selectImageButton;

    /**ImageView*/
    private ImageView imagePreview;
    private ImageView previewImageView;
    ImageButton previewButton;

    /**VideoView*/
    private VideoView videoPreview;

    /**ProgressDialog*/
    private ProgressDialog  progressDialog;

    /**other widgets*/
    LinearLayout layout;
    LinearLayout layoutNextLevel;
    ProgressBar progressBar;

    /**Spinner*/
    private Spinner categorySpinner;
    private Spinner destinationSpinner;

    /**
     * Taken from the launching intent's "id_kategori" extra in onCreate.
     */
    String categoryId;
    static final String TAG = LaporActivity.class.getSimpleName();
    private Uri fileUri;
    private DatabaseHelper settings;
    SessionManager sessionManager;

    /**misc variable*/
    private int mediaType = 1;
    private int status = 0;
    HashMap<String, String> fieldsMap = new HashMap<>();
    HashMap<String, String> headersMap = new HashMap<>();
    ArrayList<HashMap<String,String>> attachments = new ArrayList<>();
    String filePath = null;
    long totalSize = 0;
    /**
     * Both coordinates keep their default 0.0 when the tracker cannot supply a location.
     */
    double latitude;
    double longitude;

    GpsTracker gpsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lapor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        settings = new DatabaseHelper(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        if(!sessionManager.isLoggedIn())
        {
            redirectToLogin();
            // Returning here skips every view lookup and listener setup below, since the activity
            // is finishing.
            return;
        }

        gpsTracker = new GpsTracker(LaporActivity.this);
        if(gpsTracker.canGetLocation())
        {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        } else
        {
            // Only the settings prompt is shown, so latitude and longitude stay 0.0.
            gpsTracker.showSettingsAlert();
        }

        /**initialize view*/
        percentageText = (TextView) findViewById(R.id.txtPercentage);
        uploadButton = (Button) findViewById(R.id.btnUpload);
        selectImageButton = (Button) findViewById(R.id.btnSelectImage);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imagePreview = (ImageView) findViewById(R.id.imgPreview);
        previewImageView = (ImageView) findViewById(R.id.imageView2);
        videoPreview = (VideoView) findViewById(R.id.videoPreview);

        /**Initializing progress dialog*/
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        titleEdit = (EditText) findViewById(R.id.edtJudul);
        descriptionEdit = (EditText) findViewById(R.id.edtDesc);
        previewButton = (ImageButton) findViewById(R.id.imgPreview);
        destinationSpinner = (Spinner) findViewById(R.id.spnTujuan);
        categorySpinner = (Spinner) findViewById(R.id.spnKategori);
        layout = (LinearLayout) findViewById(R.id.layout);
        layoutNextLevel = (LinearLayout) findViewById(R.id.layout_next_level);

        previewButton.setOnClickListener(new PreviewClickListener(LaporActivity.this));
        selectImageButton.setOnClickListener(new SelectImageClickListener(LaporActivity.this));
        uploadButton.setOnClickListener(new LaporSubmitClickListener(LaporActivity.this));

        /**Check if device has a camera*/
        if(!hasCamera()) {
            Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
            finish();
        }

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null when it has none.
        categoryId = bundle.getString("id_kategori");

    }

    private boolean hasCamera()
    {
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**open the camera to take photo*/
    final void openCamera()
    {
        // EXTRA_OUTPUT makes the camera write to the chosen file, so the path is kept in fileUri
        // for onActivityResult to read back.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = getOutputFileUri(1);
        if (fileUri == null) {
            Toast.makeText(getApplicationContext(), "Gagal mengambil gambar!", Toast.LENGTH_SHORT).show();
            return;
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // This request code must match the check in onActivityResult.
        startActivityForResult(takePictureIntent, 100);
    }

    private void processCapture(boolean hasImage)
    {
        // fileUri is built with Uri.fromFile, so getPath yields the filesystem path of the capture
        // target.
        filePath = fileUri.getPath();
        if (filePath != null) {
            compressAndShowImage(hasImage);
        } else {
            Toast.makeText(getApplicationContext(),
                    "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
        }
    }

    private void redirectToLogin()
    {
        sessionManager.logoutUser();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void compressAndShowImage(boolean hasImage) {
        if (hasImage) {
            imagePreview.setVisibility(View.VISIBLE);
            filePath = fileUri.getPath();
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // down sizing image
            bitmapOptions.inSampleSize = 2;
            Bitmap mBitmap = BitmapFactory.decodeFile(filePath , bitmapOptions);
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // The file is re-encoded as JPEG at quality 75 in memory and then written over the
            // original, so the stored file holds the smaller image.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            File f = new File(filePath);
            // try-with-resources closes the stream even when writing fails. Failures are only
            // printed, and the preview is still set afterwards.
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(out.toByteArray());
                fo.flush();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            previewImageView.setImageBitmap(mBitmap);
        }
    }

    public Uri getOutputFileUri(int type) {
        File file = createOutputFile(type);
        // Returns null when createOutputFile returns null, which openCamera treats as a failed
        // capture.
        return file == null ? null : Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 100 is handled; results for any other code are ignored.
        if (requestCode == 100) {

            /**Image has been captured successfully*/
            if (resultCode == RESULT_OK) {
                processCapture(true);
            } else if (resultCode == RESULT_CANCELED) {
                /**User cancelled image capture*/
                Log.e(TAG, "user cancelled image capture");
            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "Gagal mengambil gambar!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns only a path and does not create the file itself. It returns null when the "Android
     * File Upload" folder cannot be created, or for any type other than 1.
     */
    private static File createOutputFile(int type)
    {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Android File Upload");

        if (!mediaStorageDir.exists())
        {
            if (!mediaStorageDir.mkdirs()){
                Log.d(TAG, "Oops! Failed create "
                        + "Android File Upload" + " directory");
                return null;
            }
        }

        // The name has a resolution of one second, so two captures within the same second map to
        // the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile = null;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }

    /**
     * Stores value of file url on save instance state in bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera app is in front, and saving fileUri lets
        // onActivityResult find the file after it is recreated.
        outState.putParcelable("file_uri", fileUri);
    }

    /**
     * Restores the value of file url
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("file_uri");
    }

    void showSuccessAndExit(String serverResponse)
    {
        Toast.makeText(getApplicationContext(), "Laporan berhasil terkirim", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(LaporActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity becomes its
        // root and Back does not return to the report form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lapor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // The home arrow, enabled in onCreate, simply closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

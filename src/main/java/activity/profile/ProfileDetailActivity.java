package activity.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;

import id.sorotid.www.R;

public class ProfileDetailActivity extends AppCompatActivity {
    // TAG name for this activity
    final static String tag = ProfileDetailActivity.class.getSimpleName();
    private Toolbar toolbar;

    // Init View
    TextView titleView;
    EditText valueEditText;
    Button saveButton;

    //    Dialog
    private ProgressDialog progressDialog;

    void updateData(String field, final String value, final String userid) {
        progressDialog.setMessage("update data..");
        showProgress();

        UpdateProfileRequest strReq = new UpdateProfileRequest(this, Request.Method.POST,
                ApiUrls.URL_UPDATE_PROFILE, new ProfileUpdateResponseListener(this), new ProfileUpdateErrorListener(this),
                field, value, userid);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_update");
    }

    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_profile_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set Sama dengan titlebar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        titleView = (TextView) findViewById(R.id.txtJudul);
        valueEditText = (EditText) findViewById(R.id.edtValue);
        saveButton = (Button) findViewById(R.id.btnSave);

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        String userId = extras.getString("u_id");
        String field = extras.getString("field");
        String judul = extras.getString("judul");
        String content = extras.getString("content");

        // Set Judul
        titleView.setText(judul);

        valueEditText.setText(content);

        saveButton.setOnClickListener(new SaveClickListener(this, field, userId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

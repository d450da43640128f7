package main.sorotid;

import activity.MainActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

public class LoginActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    static final String TAG = LoginActivity.class.getSimpleName();
    EditText usernameInput;
    EditText passwordInput;
    SessionManager session;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        session = new SessionManager(getApplicationContext());
        if (session.isLoggedIn()) {
            openMain();
            return;
        }

        usernameInput = (EditText) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.password);
        Button loginButton = (Button) findViewById(R.id.btnLogin);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        progressDialog.setMessage("Masuk ...");
        progressDialog.show();
        LoginRequest request = new LoginRequest(Request.Method.POST, ApiUrls.URL_LOGIN,
                new LoginResponseListener(this), new LoginErrorListener(this),
                usernameInput.getText().toString().trim(), passwordInput.getText().toString());
        AppController.getInstance().addToRequestQueue(request, "req_login");
    }

    final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    final void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

package main.sorotid;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(LoginActivity.TAG, "Login Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        activity.hideProgress();
    }
}

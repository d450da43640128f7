package main.sorotid;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d(LoginActivity.TAG, "Login Response: " + response);
        activity.hideProgress();
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                activity.session.setLogin(obj.getString("user_id"));
                activity.openMain();
            } else {
                Toast.makeText(activity.getApplicationContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

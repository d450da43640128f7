package activity.profile;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileUpdateResponseListener implements Response.Listener<String> {
    final ProfileDetailActivity activity;

    ProfileUpdateResponseListener(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        Log.d(ProfileDetailActivity.tag, "Update Response: " + response);

        activity.hideProgress();

            try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");

            // Cek error node pada json
            if (!error) {
                String message = jObj.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();

            } else {
                // Update failed. Get the error message
                String errorMsg = jObj.getString("message");
                Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // JSON error
            e.printStackTrace();
        }

    }
}

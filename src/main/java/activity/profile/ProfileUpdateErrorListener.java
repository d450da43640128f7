package activity.profile;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileUpdateErrorListener implements Response.ErrorListener {
    final ProfileDetailActivity activity;

    ProfileUpdateErrorListener(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(ProfileDetailActivity.tag, "Update Data Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        activity.hideProgress();
    }
}

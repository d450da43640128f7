package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ProfileErrorListener2 implements Response.ErrorListener {
	final ProfileFragment profile;

	ProfileErrorListener2(ProfileFragment fragment) {
		this.profile = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		Log.e(ProfileFragment.TAG, "Get Data Error: " + error.getMessage());
		Toast.makeText(this.profile.getActivity().getApplicationContext(), error.getMessage(), 1).show();
		this.profile.hideProgress();
	}
}

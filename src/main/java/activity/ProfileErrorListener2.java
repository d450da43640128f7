package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.aa;
import com.android.volley.u;

class ProfileErrorListener2 implements u {
	final ProfileFragment profile;

	ProfileErrorListener2(ProfileFragment fragment) {
		this.profile = fragment;
	}

	public void a(aa error) {
		Log.e(ProfileFragment.TAG, "Get Data Error: " + error.getMessage());
		Toast.makeText(this.profile.i().getApplicationContext(), error.getMessage(), 1).show();
		this.profile.hideProgress();
	}
}

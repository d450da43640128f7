/*
 * Handles a failed profile request: it logs and toasts the Volley error message and hides the
 * profile fragment's progress indicator.
 */
package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ProfileFragmentErrorListener implements Response.ErrorListener {
	final ProfileFragment profile;

	ProfileFragmentErrorListener(ProfileFragment fragment) {
		this.profile = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		Log.e(ProfileFragment.TAG, "Get Data Error: " + error.getMessage());
		Toast.makeText(this.profile.getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
		this.profile.hideProgress();
	}
}

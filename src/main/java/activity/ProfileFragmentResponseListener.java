/*
 * Fills the profile screen from a profile response. The progress indicator is hidden first, then
 * the body is parsed. On success, each field of the info object is shown through valueOrDefault
 * and the user photo is loaded. When the server sets its error flag, its message is toasted
 * instead.
 */
package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import helper.sorot.AppController;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileFragmentResponseListener
implements Response.Listener {
	final ProfileFragment profile;

	ProfileFragmentResponseListener(ProfileFragment fragment) {
		this.profile = fragment;
	}

	public void onResponse(Object response) {
		parseProfile((String) response);
	}

	public void parseProfile(String response) {
		Log.d(ProfileFragment.TAG, "Profile Response: " + response);
		this.profile.hideProgress();
		try {
			JSONObject jsonResponse = new JSONObject(response);
			if(!jsonResponse.getBoolean("error")) {
				JSONObject info = jsonResponse.getJSONObject("info");
				// All nine fields are read before any view is changed, so a missing field throws
				// before anything is shown and the screen keeps its earlier text.
				String username = info.getString("username");
				String nama = info.getString("nama");
				String ktp = info.getString("ktp");
				String tglLahir = info.getString("tgl_lahir");
				String pekerjaan = info.getString("pekerjaan");
				String alamat = info.getString("alamat");
				String email = info.getString("email");
				String telp = info.getString("telp");
				String fotoUser = info.getString("foto_user");
				this.profile.usernameText.setText(this.profile.valueOrDefault(username));
				this.profile.nameText.setText(this.profile.valueOrDefault(nama));
				this.profile.ktpText.setText(this.profile.valueOrDefault(ktp));
				this.profile.birthDateText.setText(this.profile.valueOrDefault(tglLahir));
				this.profile.jobText.setText(this.profile.valueOrDefault(pekerjaan));
				this.profile.addressText.setText(this.profile.valueOrDefault(alamat));
				this.profile.emailText.setText(this.profile.valueOrDefault(email));
				this.profile.phoneText.setText(this.profile.valueOrDefault(telp));
				// The image loader is fetched from AppController only once and is then reused on
				// later responses.
				if (this.profile.imageLoader == null) {
					this.profile.imageLoader = AppController.getInstance().getImageLoader();
				}
				// The photo URL is a fixed profile image path with foto_user appended as the file
				// name.
				this.profile.photoView.setImageUrl("http://portal.example/assets/images/profile/"
						+ fotoUser, this.profile.imageLoader);
			} else {
				String message = jsonResponse.getString("message");
				Toast.makeText(this.profile.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			// Parse errors are only printed, so the user sees no message in that case.
			e.printStackTrace();
		}
	}
}

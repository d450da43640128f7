/*
 * Sign-out button handler that asks the profile fragment to log the user out.
 */
package activity;

import android.view.View;

class SignOutClickListener implements View.OnClickListener {
	final ProfileFragment profile;

	SignOutClickListener(ProfileFragment profile) {
		this.profile = profile;
	}

	public void onClick(View view) {
		this.profile.logout();
	}
}

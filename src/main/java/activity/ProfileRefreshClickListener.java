package activity;

import android.view.View;

class ProfileRefreshClickListener implements View.OnClickListener {
	final ProfileFragment profile;

	ProfileRefreshClickListener(ProfileFragment profile) {
		this.profile = profile;
	}

	public void onClick(View view) {
		this.profile.logout();
	}
}

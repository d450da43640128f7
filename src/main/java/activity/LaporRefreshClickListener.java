package activity;

import android.view.View;

class LaporRefreshClickListener implements View.OnClickListener {
	final LaporActivity activity;

	LaporRefreshClickListener(LaporActivity laporActivity) {
		this.activity = laporActivity;
	}

	public void onClick(View view) {
		this.activity.openCamera();
	}
}

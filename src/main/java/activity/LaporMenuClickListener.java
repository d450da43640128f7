package activity;

import android.view.View;

class LaporMenuClickListener implements View.OnClickListener {
	final LaporActivity activity;

	LaporMenuClickListener(LaporActivity laporActivity) {
		this.activity = laporActivity;
	}

	public void onClick(View view) {
		this.activity.openCamera();
	}
}

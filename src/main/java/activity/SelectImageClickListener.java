/*
 * Select-image button handler that opens the camera through the report activity, the same action
 * as the preview button.
 */
package activity;

import android.view.View;

class SelectImageClickListener implements View.OnClickListener {
	final LaporActivity activity;

	SelectImageClickListener(LaporActivity laporActivity) {
		this.activity = laporActivity;
	}

	public void onClick(View view) {
		this.activity.openCamera();
	}
}

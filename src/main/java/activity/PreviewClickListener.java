/*
 * Preview button handler that opens the camera through the report activity, the same action as the
 * select-image button.
 */
package activity;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
	final LaporActivity activity;

	PreviewClickListener(LaporActivity laporActivity) {
		this.activity = laporActivity;
	}

	public void onClick(View view) {
		this.activity.openCamera();
	}
}

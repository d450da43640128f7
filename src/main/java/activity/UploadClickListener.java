package activity;

import android.view.View;

/**
 * On each click, creates and executes a new UploadTask for the owning activity, passing no
 * arguments.
 */
class UploadClickListener implements View.OnClickListener {
	final UploadActivity activity;

	UploadClickListener(UploadActivity uploadActivity) {
		this.activity = uploadActivity;
	}

	public void onClick(View view) {
		new UploadTask(activity).execute(new Void[0]);
	}
}

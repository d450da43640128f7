/*
 * Dialog button handler whose onClick ignores both the dialog and the button index, leaving any
 * dismissal to the dialog itself.
 */
package activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final UploadActivity activity;

	NoOpDialogClickListener(UploadActivity uploadActivity) {
		this.activity = uploadActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Converts the bytes sent into a whole percentage of the task's total size, for example 512 of
 * 2048 gives 25, and publishes it through the task.
 */
package activity;

import helper.sorot.ProgressListener;

class UploadTaskProgressListener implements ProgressListener {
	final UploadTask task;

	UploadTaskProgressListener(UploadTask uploadTask) {
		this.task = uploadTask;
	}

	public void onProgress(long transferred) {
		this.task.postProgress((int) (100.0F * ((float) transferred / this.task.activity.totalSize)));
	}
}

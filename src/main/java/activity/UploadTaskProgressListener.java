package activity;

import helper.sorot.ProgressListener;

class UploadTaskProgressListener implements ProgressListener {
	final UploadTask task;

	UploadTaskProgressListener(UploadTask uploadTask) {
		this.task = uploadTask;
	}

	public void onProgress(long transferred) {
		UploadTask uploadTask = this.task;
		Integer[] progress = new Integer[1];
		progress[0] = Integer.valueOf((int) (100.0F * ((float) transferred / (float) this.task.activity.totalSize)));
		uploadTask.postProgress(progress);
	}
}

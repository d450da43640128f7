/*
 * Turns uploaded byte counts into a percentage of the activity's totalSize and passes it to the
 * task's postProgress.
 */
package activity;

import helper.sorot.ProgressListener;

class UploadProgressListener implements ProgressListener {
    final ReportSubmitTask uploadTask;

     UploadProgressListener(ReportSubmitTask uploadTask)
     {
         this.uploadTask = uploadTask;
     }

    @Override
    public void onProgress(long progress)
    {
        // Float division avoids integer truncation; for example, 250 of 1000 bytes gives 25.0,
        // which is posted as 25.
        float value = (((float) progress / uploadTask.activity.totalSize) * 100);
        uploadTask.postProgress(Integer.valueOf((int)value));
    }

}

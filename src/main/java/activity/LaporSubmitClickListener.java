/*
 * Submit handler of the report form. It locks the form and shows a sending label. It then copies
 * the current form values into a ReportSubmitTask and starts that task.
 */
package activity;

import android.view.View;

import id.sorotid.www.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

class LaporSubmitClickListener
        implements View.OnClickListener {
    final LaporActivity activity;

    LaporSubmitClickListener(LaporActivity laporActivity) {
        this.activity = laporActivity;
    }

    public void onClick(View view) {
        // All inputs and buttons are made unclickable so that a second tap cannot start another
        // submission while this one runs; nothing here turns them back on.
        this.activity.uploadButton.setClickable(false);
        this.activity.selectImageButton.setClickable(false);
        this.activity.previewButton.setClickable(false);
        this.activity.titleEdit.setClickable(false);
        this.activity.descriptionEdit.setClickable(false);
        this.activity.uploadButton.setText("mengirim laporan..");
        this.activity.uploadButton.setBackgroundColor(this.activity.getResources().getColor(R.color.navigationBarColor));

        HashMap<String, String> nameValuePairs = new HashMap();


        // The category id is taken as the activity holds it at the moment of the tap.
        String categoryIdS = activity.categoryId;



        long timeStampMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String time = dateFormat.format(new Date(timeStampMillis));

        ReportSubmitTask mReportSubmitTask = new ReportSubmitTask(activity);
        mReportSubmitTask.userId = activity.sessionManager.getUserId();
        mReportSubmitTask.title = activity.titleEdit
                .getText().toString();
        mReportSubmitTask.description = activity.descriptionEdit.getText().toString();
        mReportSubmitTask.categoryId = categoryIdS;
        // Reports from this handler are always sent with the anonymous flag set to "0".
        mReportSubmitTask.anonymous = "0";
        // The coordinates the activity holds at tap time are turned into text with String.valueOf.
        mReportSubmitTask.latitude = String.valueOf(activity.latitude);
        mReportSubmitTask.longitude = String.valueOf(activity.longitude);
        mReportSubmitTask.execute();
    }
}

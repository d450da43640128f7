package activity.laporan;

import android.view.View;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;

import java.text.SimpleDateFormat;
import java.util.Date;

class SendCommentClickListener implements View.OnClickListener {
    final LaporanDetailActivity activity;
    SendCommentClickListener(LaporanDetailActivity laporanDetailActivity) {
        activity = laporanDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.commentInput.getText().toString().equals("")) {
            activity.progressDialog.setMessage("Mengirim komentar ...");
            this.activity.showProgress();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String completeDate = dateFormat.format(new Date());
            SendCommentRequest myReq = new SendCommentRequest(SendCommentClickListener.this, com.android.volley.Request.Method.POST, ApiUrls.SEND_COMMENT_URL, new SendCommentResponseListener(SendCommentClickListener.this), new SendCommentErrorListener(SendCommentClickListener.this), completeDate);
            // Adding request to volley request queue
            AppController.getInstance().addToRequestQueue(myReq, "send_new_comment");
        }
    }
}

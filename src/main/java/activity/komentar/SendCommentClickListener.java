/*
 * Send handler for the comment dialog: dismisses it, logs the values, then asks the activity to
 * post the typed comment with the stored date and user id.
 */
package activity.komentar;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

class SendCommentClickListener implements View.OnClickListener {
    final AddCommentClickListener owner;
    final Dialog dialog;
    final String date;
    final String userId;

    SendCommentClickListener(AddCommentClickListener owner, Dialog dialog, String date, String userId) {
        this.owner = owner;
        this.dialog = dialog;
        this.date = date;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        Log.d("comment : ", owner.activity.commentInput.getText().toString());
        Log.d("tanggal : ", date);
        Log.d("id_laporan : ", owner.activity.reportId);
        Log.d("id : ", userId);

        // The comment text and report id are read from the activity at click time, while date and
        // user id were fixed when this listener was built.
        owner.activity.sendComment(owner.activity.commentInput.getText().toString(), date, owner.activity.reportId, userId);
    }
}

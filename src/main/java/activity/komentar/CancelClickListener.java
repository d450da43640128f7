/*
 * Cancel handler for the comment dialog: a click only dismisses the dialog, so no comment request
 * is made.
 */
package activity.komentar;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AddCommentClickListener owner;
    final Dialog dialog;

    CancelClickListener(AddCommentClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

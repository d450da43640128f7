/*
 * Opens the add-comment dialog, but only for a logged-in session. It stores the dialog's text
 * field on KomentarActivity as commentInput. It captures the user id and a timestamp when the
 * dialog opens, then hands them with the dialog to SendCommentClickListener for the send button.
 * CancelClickListener gets the dialog for the cancel button.
 */
package activity.komentar;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import helper.sorot.SessionManager;

import id.sorotid.www.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class AddCommentClickListener implements View.OnClickListener {
    final KomentarActivity activity;

    AddCommentClickListener(KomentarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_komentar);
        dialog.setTitle( "Tambah Komentar" );

        final Button btnTambah = (Button) dialog.findViewById(R.id.btn_tambah);
        Button btnBatal = (Button) dialog.findViewById(R.id.btn_batal);

        // Each tap replaces the activity's commentInput with the new dialog's field.
        activity.commentInput = (EditText) dialog.findViewById(R.id.edtKomentar);

        // Session manager
        activity.session = new SessionManager(activity.getApplicationContext());
        // When logged out, the dialog is never shown and the user is sent to the login screen
        // instead.
        if (!activity.session.isLoggedIn()) {
            activity.logoutAndRedirect();
            return;
        }

        final String id = activity.session.getUserId();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time comes from when the dialog opened, not when the comment is sent, in 24-hour
        // year-month-day hours:minutes:seconds form.
        final String date = df.format(new Date());

        btnTambah.setOnClickListener(new SendCommentClickListener(this, dialog, date, id));

        btnBatal.setOnClickListener(new CancelClickListener(this, dialog));

        dialog.show();
    }
}

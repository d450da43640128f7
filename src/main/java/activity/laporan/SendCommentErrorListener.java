package activity.laporan;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendCommentErrorListener implements Response.ErrorListener {
    final SendCommentClickListener parent;
    SendCommentErrorListener(SendCommentClickListener sendCommentClickListener) {
        parent = sendCommentClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(parent.activity.tag, "Registration Error: " + error.getMessage());
        Toast.makeText(parent.activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_LONG).show();
        parent.activity.hideProgress();
    }
}

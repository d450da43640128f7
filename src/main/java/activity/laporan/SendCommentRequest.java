package activity.laporan;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SendCommentRequest extends StringRequest {

    final SendCommentClickListener parent;
    final String date;

    SendCommentRequest(SendCommentClickListener sendCommentClickListener, int post, String postUrl, Response.Listener<String> postResponseListener, Response.ErrorListener sendCommentErrorListener, String completeDate) {
        super(post, postUrl, postResponseListener, sendCommentErrorListener);
        parent = sendCommentClickListener;
        date = completeDate;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("deskripsi_komentar", parent.activity.commentInput.getText().toString());
        params.put("tgl_komentar", date);
        params.put("id_laporan", parent.activity.laporanId);
        params.put("user_id", parent.activity.session.getUserId());
        return params;
    }
}

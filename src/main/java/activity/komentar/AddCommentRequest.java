/*
 * Volley string request that posts a new comment: the constructor keeps the comment text, date,
 * report id and user id, and getParams sends them as form fields.
 */
package activity.komentar;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddCommentRequest extends StringRequest {
    final KomentarActivity activity;
    final String description;
    final String date;
    final String reportId;
    final String userId;

    AddCommentRequest(KomentarActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String description, String date, String reportId, String userId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.description = description;
        this.date = date;
        this.reportId = reportId;
        this.userId = userId;
    }

    /**
     * Volley reads these pairs to build the body of a POST or PUT request, so the keys must match
     * the field names the server expects.
     */
    @Override
    protected Map getParams() {
        Map<String, String> params = new HashMap();
        params.put("deskripsi_komentar", description);
        params.put("tgl_komentar", date);
        params.put("id_laporan", reportId);
        params.put("user_id", userId);
        return params;
    }
}

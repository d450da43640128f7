/*
 * Volley string request that fetches a page of comments for one report, sending the paging offset
 * and report id as form fields.
 */
package activity.komentar;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CommentsRequest extends StringRequest {
    final KomentarActivity activity;
    final int offset;
    final String reportId;

    CommentsRequest(KomentarActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int offset, String reportId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.offset = offset;
        this.reportId = reportId;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // Volley params are string pairs, so the offset is converted, e.g. 10 becomes "10".
        params.put("offset", String.valueOf(offset));
        params.put("id_laporan", String.valueOf(reportId));

        return params;
    }
}

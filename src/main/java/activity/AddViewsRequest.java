/*
 * Volley string request that sends a pair of report ids and the current user's id as form
 * parameters. The id range is fixed at construction, but the user id is read from the scroll
 * listener's fragment session only when Volley asks for the parameters.
 */
package activity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class AddViewsRequest extends StringRequest{

    final LaporanScrollListener scrollListener;
    final int firstId;
    final int lastId;

    AddViewsRequest(LaporanScrollListener scrollListener, int method, String url,
                    Response.Listener responseListener, Response.ErrorListener errorListener, int firstId, int lastId) {
        super(method, url, responseListener, errorListener);
        this.scrollListener = scrollListener;
        this.firstId = firstId;
        this.lastId = lastId;
    }

    /**
     * Each int goes out as decimal text, so firstId 7 becomes "7". Volley reads this map for POST
     * or PUT bodies only.
     */
    protected Map getParams() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("id_laporan1", String.valueOf(this.firstId));
        parameters.put("id_laporan2", String.valueOf(this.lastId));
        parameters.put("id_user", String.valueOf(this.scrollListener.fragment.session.getUserId()));
        return parameters;
    }
}

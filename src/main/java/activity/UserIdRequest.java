/*
 * Volley string request that sends one userId to a URL as a form field, passing the response and
 * error listeners straight to StringRequest.
 */
package activity;

import java.util.HashMap;
import java.util.Map;

class UserIdRequest extends com.android.volley.toolbox.StringRequest {

    final MainActivity activity;
    final String userId;

    UserIdRequest( MainActivity activity, int method, String url,com.android.volley.Response.Listener listener,com.android.volley.Response.ErrorListener errorListener, String userId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * Volley reads these params to build the body only for POST and PUT methods, so with GET the
     * user id is not sent.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);
        return params;
    }
}

/*
 * Volley string request for a page of the report list. It sends the paging offset given at
 * construction and the session user id, which is read from the fragment when Volley asks for the
 * parameters, so a later login change is picked up.
 */
package activity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class LaporanListRequest extends StringRequest {
	final LaporanFragment fragment;
	final int offset;

	LaporanListRequest(LaporanFragment fragment, int method,
                       String url, Response.Listener listener, Response.ErrorListener errorListener, int offset) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.offset = offset;
	}

	protected Map getParams() {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("offset", String.valueOf(this.offset));
		parameters.put("user_id", String.valueOf(this.fragment.session.getUserId()));
		return parameters;
	}
}

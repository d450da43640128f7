/*
 * Volley string request that sends a user id string as its only form parameter, under the key
 * userid.
 */
package activity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class ProfileRequest extends StringRequest {
	final ProfileFragment profile;
	final String userId;

	ProfileRequest(ProfileFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String userId) {
		super(method, url, listener, errorListener);
		this.profile = fragment;
		this.userId = userId;
	}

	protected Map getParams() {
		Map params = new HashMap();
		// Unlike the int ids in the other requests, this id is already a String and is put in
		// unchanged.
		params.put("userid", this.userId);
		return params;
	}
}

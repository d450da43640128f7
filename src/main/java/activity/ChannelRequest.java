/*
 * Volley string request that sends the user id fixed at construction as its single form parameter,
 * under the key user_id.
 */
package activity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class ChannelRequest extends StringRequest {
	final ChannelFragment channel;
	final int userId;

	ChannelRequest(ChannelFragment channel, int method,
			String url, Response.Listener listener, Response.ErrorListener errorListener, int userId) {
		super(method, url, listener, errorListener);
		this.channel = channel;
		this.userId = userId;
	}

	/**
	 * Volley reads this map only for POST or PUT bodies, so a GET request does not send the id.
	 */
	protected Map getParams() {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("user_id", String.valueOf(this.userId));
		return parameters;
	}
}

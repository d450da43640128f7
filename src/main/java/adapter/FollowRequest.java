/*
 * A Volley string request whose form parameters name the logged-in user, read from the adapter's
 * session, and the channel to follow or unfollow.
 */
package adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FollowRequest extends StringRequest {
	final ChannelAdapter adapter;
	final int channelId;
	
	FollowRequest(ChannelAdapter adapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int channelId) {
		super(method, url, listener, errorListener);
		this.adapter = adapter;
		this.channelId = channelId;
	}
	
	@Override
	protected Map getParams() {
    	//Posting parameters to post url
        Map params = new HashMap();
        params.put("user_id" , adapter.session.getUserId());
        // The channel id is turned into text for the form body.
        params.put("channel_id", String.valueOf(channelId));
        return params;
    }
}

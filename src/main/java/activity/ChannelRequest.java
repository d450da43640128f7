package activity;

import com.android.volley.toolbox.z;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

class ChannelRequest extends z {
	final ChannelFragment channel;
	final int userId;

	ChannelRequest(ChannelFragment channel, int method,
			String url, v listener, u errorListener, int userId) {
		super(method, url, listener, errorListener);
		this.channel = channel;
		this.userId = userId;
	}

	protected Map a() {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("user_id", String.valueOf(this.userId));
		return parameters;
	}
}

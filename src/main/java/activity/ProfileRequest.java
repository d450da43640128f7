package activity;

import com.android.volley.toolbox.z;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

class ProfileRequest extends z {
	final ProfileFragment profile;
	final String userId;

	ProfileRequest(ProfileFragment fragment, int method, String url, v listener, u errorListener, String userId) {
		super(method, url, listener, errorListener);
		this.profile = fragment;
		this.userId = userId;
	}

	protected Map a() {
		Map params = new HashMap();
		params.put("userid", this.userId);
		return params;
	}
}

package activity;

import com.android.volley.toolbox.z;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

class LaporanListRequest extends z {
	final LaporanFragment fragment;
	final int offset;

	LaporanListRequest(LaporanFragment fragment, int method,
                       String url, v listener, u errorListener, int offset) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.offset = offset;
	}

	protected Map a() {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("offset", String.valueOf(this.offset));
		parameters.put("user_id", String.valueOf(this.fragment.session.a()));
		return parameters;
	}
}

package activity;

import java.util.HashMap;
import java.util.Map;

class UserIdRequest extends com.android.volley.toolbox.z {

    final MainActivity activity;
    final String userId;

    UserIdRequest( MainActivity activity, int method, String url,com.android.volley.v listener,com.android.volley.u errorListener, String userId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected Map<String, String> a() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);
        return params;
    }
}

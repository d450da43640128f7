package activity.profile;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UpdateProfileRequest extends StringRequest {
    final ProfileDetailActivity activity;
    final String field;
    final String value;
    final String userId;

    UpdateProfileRequest(ProfileDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String field, String value, String userid) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.field = field;
        this.value = value;
        this.userId = userid;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters to update url
        Map<String, String> params = new HashMap<>();
        params.put("field", field);
        params.put("content", value);
        params.put("userid", userId);

        return params;
    }
}

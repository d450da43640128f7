package activity;

import com.android.volley.toolbox.z;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

class AddViewsRequest extends z{

    final LaporanScrollListener scrollListener;
    final int firstId;
    final int lastId;

    AddViewsRequest(LaporanScrollListener scrollListener, int method, String url,
                    v responseListener, u errorListener, int firstId, int lastId) {
        super(method, url, responseListener, errorListener);
        this.scrollListener = scrollListener;
        this.firstId = firstId;
        this.lastId = lastId;
    }

    protected Map a() {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("id_laporan1", String.valueOf(this.firstId));
        parameters.put("id_laporan2", String.valueOf(this.lastId));
        parameters.put("id_user", String.valueOf(this.scrollListener.fragment.session.a()));
        return parameters;
    }
}

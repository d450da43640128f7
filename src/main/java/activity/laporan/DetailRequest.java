package activity.laporan;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DetailRequest extends StringRequest {
    final LaporanDetailActivity activity;
    final String laporanId;
    DetailRequest(LaporanDetailActivity laporanDetailActivity, int post, String getDetailUrl, Response.Listener<String> detailResponseListener, Response.ErrorListener detailErrorListener, String id) {
        super(post, getDetailUrl, detailResponseListener, detailErrorListener);
        activity = laporanDetailActivity;
        laporanId = id;
    }

    @Override
    protected Map getParams() {
        Map params = new HashMap();
        params.put("id_laporan", laporanId);
        return params;
    }
}

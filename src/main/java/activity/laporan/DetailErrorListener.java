package activity.laporan;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
    final LaporanDetailActivity activity;
    DetailErrorListener (LaporanDetailActivity context){
        activity = context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}

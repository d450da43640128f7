package activity.laporan;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {
    final LaporanDetailActivity activity;
    CommentErrorListener(LaporanDetailActivity laporanDetailActivity) {
        activity = laporanDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.tag, "Data Error: " + error.getMessage());
    }
}

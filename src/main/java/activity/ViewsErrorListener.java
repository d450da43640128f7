/*
 * Error callback for views requests that ignores the VolleyError, so a failed request changes
 * nothing on screen or in the listener.
 */
package activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ViewsErrorListener implements Response.ErrorListener {

    final LaporanScrollListener scrollListener;

    ViewsErrorListener(LaporanScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}

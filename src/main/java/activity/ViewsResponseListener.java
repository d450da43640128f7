/*
 * Receives the reply to a views request, casts it to String and logs a fixed debug line without
 * reading the body.
 */
package activity;

import android.util.Log;

class ViewsResponseListener implements com.android.volley.Response.Listener {

    final LaporanScrollListener scrollListener;

    ViewsResponseListener(LaporanScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onResponse(Object response) {
        // The cast works for StringRequest responses; a response of any other type would throw
        // ClassCastException.
        handleViewsResponse((String) response);
    }

    public void handleViewsResponse(String response) {
        Log.d("view post", "OK");
    }
}

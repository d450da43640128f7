/*
 * Handles a failed comment-list load by logging the error under the activity's tag.
 */
package activity.komentar;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentsErrorListener implements Response.ErrorListener {
    final KomentarActivity activity;

    CommentsErrorListener(KomentarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.tag, "Data Error: " + error.getMessage());

        // InitialLoadRunnable turns the refresh spinner on before loading, so it must be turned
        // off here or it keeps spinning.
        activity.refreshLayout.setRefreshing(false);
    }
}

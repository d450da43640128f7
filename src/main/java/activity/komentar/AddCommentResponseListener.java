/*
 * Handles the server's reply to a posted comment. It hides the loading dialog, parses the reply as
 * JSON and toasts the server's message. On success it clears the activity's comment list and
 * paging counters, then reloads reportId from offset 0 so the new comment appears in a fresh first
 * page.
 */
package activity.komentar;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AddCommentResponseListener implements Response.Listener {
    final KomentarActivity activity;
    final String reportId;

    AddCommentResponseListener(KomentarActivity activity, String reportId) {
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public void onResponse(Object object) {
        handleAddResponse((String) object);
    }

    public void handleAddResponse(String response) {
        Log.d(activity.tag, "Komentar Response: " + response.toString());
        // The loading dialog is hidden before parsing, so it also closes when the reply is not
        // valid JSON.
        activity.hideLoading();

        try {
            JSONObject entity = new JSONObject(response);

            // An "error" value of false means success; a missing key throws JSONException and only
            // a stack trace is printed.
            if (!entity.getBoolean("error")) {
                String message = entity.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();

                // The counters and list are reset before loading so the new page replaces the old
                // rows instead of being appended after them.
                activity.offset = 0;
                activity.loadedCount = 0;
                activity.comments.clear();
                activity.loadComments(reportId, activity.offset);
            } else {
                String message = entity.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Reacts to a failed add-comment request by logging the error and showing its message to the user
 * in a long toast.
 */
package activity.komentar;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddCommentErrorListener implements Response.ErrorListener {
    final KomentarActivity activity;

    AddCommentErrorListener(KomentarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(activity.tag, "Registration Error: " + error.getMessage());

        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

        // Clears the loading state so the screen does not stay busy after the failure.
        activity.hideLoading();
    }
}

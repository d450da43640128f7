/*
 * Turns one page of comments from the server into Comment objects, appends them to the activity's
 * list, refreshes the adapter and advances the paging offset. The reply is a JSON object whose
 * "error" flag chooses between reading the "komentar" array and toasting "message". The success,
 * error and parse-failure paths all end by stopping the swipe-refresh spinner that loadComments
 * started.
 */
package activity.komentar;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentsResponseListener implements Response.Listener {
    final KomentarActivity activity;

    CommentsResponseListener(KomentarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        handleCommentsResponse((String) object);
    }

    public void handleCommentsResponse(String response) {
        Log.d(activity.tag, "Komentar Response: " + response.toString());

        try {
            JSONObject entity = new JSONObject(response);

            // A reply without "error", or one that is not JSON, goes to the outer catch.
            if (!entity.getBoolean("error")) {
                JSONArray commentsArray = entity.getJSONArray("komentar");
                for (int i = 0; i < commentsArray.length(); i++) {
                    // Each entry is parsed in its own try, so an entry missing a key is logged and
                    // skipped while the rest are still added.
                    try {
                        JSONObject commentObj = commentsArray.getJSONObject(i);
                        Comment comment = new Comment();
                        comment.setId(commentObj.getInt("id_komentar"));
                        comment.setDescription(commentObj.getString("deskripsi_komentar"));
                        comment.setUserPhoto(commentObj.getString("foto_user"));
                        comment.setDate(commentObj.getString("tgl_komentar"));
                        comment.setCategory(commentObj.getString("kategori_komentar"));
                        comment.setName(commentObj.getString("nama"));

                        activity.comments.add(comment);
                    } catch (JSONException e) {
                        Log.e(activity.tag, "JSON Parsing error: " + e.getMessage());
                    }
                }

                if(commentsArray.length() == 0) {
                }

                // The adapter holds the same list object, so notifying it is enough to show the
                // appended rows.
                activity.adapter.notifyDataSetChanged();
                // The offset grows by 5 to match limit=5 in loadComments: 0 becomes 5 after the
                // first page. It grows by 5 even when the page held fewer entries or some were
                // skipped.
                activity.offset = activity.offset + 5;
            } else {
                String message = entity.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                activity.refreshLayout.setRefreshing(false);
            }

            activity.refreshLayout.setRefreshing(false);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.refreshLayout.setRefreshing(false);
        }

    }
}

package activity.laporan;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentResponseListener implements Response.Listener<String> {
    final LaporanDetailActivity activity;
    CommentResponseListener(LaporanDetailActivity laporanDetailActivity) {
        activity = laporanDetailActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d(activity.tag, "Komentar Response: " + response.toString());

        try {
            JSONObject obj = new JSONObject(response);
            boolean error = obj.getBoolean("error");
            // Cek jika tidak success
            if (!error) {
                // mengambil data JSON Array (Berisi Data array JSON Object)
                JSONArray komentars = obj.getJSONArray("komentar");
                for (int a = 0; a < komentars.length(); a++) {
                    try {

                        JSONObject komentar = komentars.getJSONObject(a);

                        Comment dataKomentar = new Comment();

                        dataKomentar.setId(komentar.getInt("id_komentar"));
                        dataKomentar.setDescription(komentar.getString("deskripsi_komentar"));
                        dataKomentar.setUserPhoto(komentar.getString("foto_user"));
                        dataKomentar.setDate(komentar.getString("tgl_komentar"));
                        dataKomentar.setCategory(komentar.getString("kategori_komentar"));
                        dataKomentar.setName(komentar.getString("nama"));

                        activity.comments.add(dataKomentar);

                    } catch (JSONException e) {
                        Log.e(activity.tag, "JSON Parsing error: " + e.getMessage());
                    }
                }

                if (komentars.length() == 0) {
                }

                activity.commentAdapter.notifyDataSetChanged();
                activity.commentOffset += 5;
                activity.adjustListViewHeight(activity.commentListView);
                activity.sendButton.setClickable(true);
            }
            else {
                String errorMsg = obj.getString("message");
                Toast.makeText(activity.getApplicationContext(),errorMsg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // JSON error
            e.printStackTrace();
        }
    }
}

package activity.laporan;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SendCommentResponseListener implements Response.Listener<String> {
    final SendCommentClickListener parent;

    SendCommentResponseListener(SendCommentClickListener sendCommentClickListener) {
        parent = sendCommentClickListener;
    }

    @Override
    public void onResponse(String response) {
        parent.activity.hideProgress();

        try {
            JSONObject resp = new JSONObject(response);
            boolean error = resp.getBoolean("error");

            // Cek jika tidak success
            if (!error) {
                Intent intent = parent.activity.getIntent();
                parent.activity.finish();
                parent.activity.startActivity(intent);

            } else {
                // Ambil pesan error dari response json
                String errorMsg = resp.getString("message");
                Toast.makeText(parent.activity.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            // JSON error
            e.printStackTrace();

        }
    }
}

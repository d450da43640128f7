package activity.maps;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReportsErrorListener implements Response.ErrorListener {
    final MapsActivity activity;

    ReportsErrorListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error", "Data Error: " + error.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                "Maaf, hubungan ke server gagal.", Toast.LENGTH_LONG).show();
    }
}

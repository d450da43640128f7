package activity.maps;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import helper.sorot.ReportItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReportsResponseListener implements Response.Listener<String> {

    final MapsActivity activity;

    ReportsResponseListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseReports(response);
    }

    public void parseReports(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            Boolean error = jObj.getBoolean("error");

            // Cek error node pada json
            if (!error) {
                // report array
                JSONArray reports = jObj.getJSONArray("laporan");

                for (int i = 0; i < reports.length(); i++) {
                    try {
                        JSONObject report = reports.getJSONObject(i);

                        String id_laporan = report.getString("id_laporan");
                        String judul_laporan = report.getString("judul_laporan");
                        Double lat = Double.parseDouble(report.getString("lat"));
                        Double lon = Double.parseDouble(report.getString("lon"));
                        String pic = report.getString("foto");

                        if (pic.equals("")) {
                            pic = "__no-picture.jpg";
                        }

                        ReportItem reportItem = new ReportItem(id_laporan, judul_laporan, lat, lon, pic);

                        activity.clusterManager.addItem(reportItem);
                    } catch (JSONException | NumberFormatException e) {
                        Log.e("error", "JSON Parsing error: " + e.getMessage());
                    }
                }

                // Set Camera
                activity.fitMarkersToScreen();
            } else {
                String errorMsg = jObj.getString("message");
                Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // JSON error
            e.printStackTrace();
        }

    }


}

package activity.laporan;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;

import helper.sorot.AppController;
import helper.sorot.CircularNetworkImageView;

import id.sorotid.www.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseListener implements Response.Listener<String> {
    final LaporanDetailActivity activity;
    DetailResponseListener(LaporanDetailActivity context) {
        activity = context;
    }

    @Override
    public void onResponse(String response) {
        // Parsing json
            Log.d(activity.tag, "request Response: " + response.toString());
            JSONObject obj = null;
            try {
                obj = new JSONObject(response);

            try {
                boolean error = obj.getBoolean("error");
                // Cek jika tidak success
                if (!error) {
                    // mengambil data JSON Array (Berisi Data array JSON Object)
                    JSONArray laporanDetails = obj.getJSONArray("laporan_detail");

                    for (int a = 0; a < laporanDetails.length(); a++) {
                        try {

                            JSONObject detail = laporanDetails.getJSONObject(a);

                            TextView tvJudul = activity.findViewById(R.id.txt_judul);
                            TextView tvKategori = activity.findViewById(R.id.txt_kategori);
                            TextView tvKonten = activity.findViewById(R.id.txt_konten);
                            TextView tvUser = activity.findViewById(R.id.txt_user);
                            CircularNetworkImageView imgPropic = activity.findViewById(R.id.img_propict);
                            NetworkImageView imgAspirasi = activity.findViewById(R.id.img_aspirasi);
                            TextView tvTanggal = activity.findViewById(R.id.txt_tanggal);
                            Button btnKomentar = activity.findViewById(R.id.btn_komentar);
                            Button btnShare = activity.findViewById(R.id.btn_share);
                            TextView tvStatus = activity.findViewById(R.id.textViewStatus);
                            // Dapatkan data json
                            activity.judul = detail.getString("judul");
                            activity.deskripsi = detail.getString("deskripsi_laporan");
                            activity.namaUser = detail.getString("nama_user");
                            activity.foto = detail.getString("foto");
                            activity.fotoUser = detail.getString("foto_user");
                            activity.tanggal = detail.getString("tanggal");
                            activity.kategori = detail.getString("kategori");
                            activity.status = detail.getString("status_laporan");


                            //Tampilkan
                            tvJudul.setText(activity.judul);
                            tvKonten.setText(activity.deskripsi);
                            tvUser.setText(activity.namaUser);
                            tvTanggal.setText(activity.tanggal);
                            tvKategori.setText(activity.kategori);
                            tvStatus.setText("status : " + activity.status);

                            if (activity.imageLoader == null)
                                activity.imageLoader = AppController.getInstance().getImageLoader();
                            if (!activity.foto.equals("")) {
                                imgAspirasi.setImageUrl("http://reports.example/assets/images/laporan/" + activity.foto, activity.imageLoader);
                                imgAspirasi.setVisibility(View.VISIBLE);
                            }
                            imgPropic.setImageUrl("http://reports.example/assets/images/profile/" + activity.fotoUser, activity.imageLoader);

                            imgAspirasi.setOnClickListener(new ImageZoomClickListener(this, imgAspirasi));

                            btnKomentar.setOnClickListener(new CommentButtonClickListener(this));

                            btnShare.setOnClickListener(new ShareClickListener(this, tvJudul, tvKonten));

                        } catch (JSONException e) {
                            Log.e(activity.tag, "JSON Parsing error: " + e.getMessage());
                        }
                    }

                } else {
                    String errorMsg = obj.getString("message");
                    Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // JSON error
                e.printStackTrace();
            }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}

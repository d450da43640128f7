package activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import e.a.a.b.f_2;
import e.a.a.k_2;

import helper.sorot.MultipartBuilder;

import java.io.File;
import java.io.IOException;

/**
 * Representasi HTTP Request. AsyncTask melakukan background transaction dan kemudian
 * mentransfer hasilnya kembali ke UI thread.
 */
class ReportSubmitTask extends AsyncTask<Void, Integer, String> {
    // Data-data yang akan dikirim ke server
    public String userId = "";
    public String title = "";
    public String description = "";
    public String categoryId = "";
    public String anonymous = "";
    public String media = "mobile";
    public String latitude = "";
    public String longitude = "";
    final LaporActivity activity;

    public ReportSubmitTask(LaporActivity activity) {
        this.activity = activity;
    }

    /**
     * Metode ini mengeksekusi chain requests ke server dan return final server responSe.
     *
     * @return string yang merupakan server response.
     */
    private String sendReport() {
        final e.a.a.b.j httpClient = new e.a.a.h.b.k();
        final e.a.a.b.c.l httpPost = new e.a.a.b.c.l("http://m.reports.example/php/index.php/mobile/submit_new_post");
        String serverResponse = null;

        try {
            // Multipart class merupakan class platform khusus (builder).
            MultipartBuilder multipart = new MultipartBuilder(new UploadProgressListener(this));
            // Menyusun multipart request.
            if (activity.filePath != null) {
                File sourceFile = new File(activity.filePath);
                multipart.add("image", new e.a.a.g.a.a.d_2(sourceFile));
            }
            multipart.add("user_id", new e.a.a.g.a.a.e_2(String.valueOf(userId)));
            multipart.add("post_title", new e.a.a.g.a.a.e_2(String.valueOf(title)));
            multipart.add("post_description", new e.a.a.g.a.a.e_2(String.valueOf(description)));
            multipart.add("post_category_id", new e.a.a.g.a.a.e_2(String.valueOf(categoryId)));
            multipart.add("post_media", new e.a.a.g.a.a.e_2(String.valueOf(media)));
            multipart.add("post_anonymous", new e.a.a.g.a.a.e_2(String.valueOf(anonymous)));
            multipart.add("post_lat", new e.a.a.g.a.a.e_2(String.valueOf(latitude)));
            multipart.add("post_lon", new e.a.a.g.a.a.e_2(String.valueOf(longitude)));
            activity.elapsedTime = multipart.build();

            // Set request entity ke Multipart.
            httpPost.a(multipart);

            // Eksekusi POST request ke server
            e.a.a.s response = httpClient.execute(httpPost);
            k_2 responseEntity = response.b();

            // Mendapatkan Http Status Code
            int statusCode = response.a().b();
            if (statusCode == 200) {
                serverResponse = e.a.a.n.f.c(responseEntity);
            } else {
                serverResponse = "Error occurred! Http Status Code: "
                     + statusCode;
            }

        } catch (f_2 e) {
            serverResponse = e.toString();
        } catch (IOException e) {
            serverResponse = e.toString();
        }
        return serverResponse;
    }

    @Override
    protected String doInBackground(Void... params) {
        return sendReport();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        activity.progressBar.setVisibility(View.VISIBLE);

        // Update UI progress bar.
        activity.progressBar.setProgress(progress[0]);
        // Update percentage complete text.
        activity.uploadButton.setText("mengirim laporan.. " + "(" + progress[0] + "%)");
    }

    @Override
    protected void onPostExecute(String result) {
        showResponse(result);
    }

    @Override
    protected void onPreExecute() {
        // Men-set progress bar dan statusnya.
        activity.progressBar.setProgress(0);
        super.onPreExecute();
    }

    private void showResponse(String result) {
        Log.e(LaporActivity.TAG, "Response from server: " + result);
        // Menampilkan hasil dari server.
        activity.showSuccessAndExit(activity, result);
        super.onPostExecute(result);
    }
}

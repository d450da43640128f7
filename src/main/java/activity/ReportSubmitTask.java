/*
 * Uploads a report to the server as a multipart POST on a background thread and feeds upload
 * progress and the final reply back to LaporActivity. Callers set the public fields and then
 * execute the task. doInBackground runs sendReport, which builds the request body, keeps the
 * builder's result in activity.totalSize, posts it, and turns the status or any I/O failure into a
 * string. Progress reaches the UI through postProgress and onProgressUpdate. onPostExecute hands
 * the result string to activity.showSuccessAndExit.
 */
package activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.HttpEntity;

import helper.sorot.ApiUrls;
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
    /**
     * Each of these strings is sent as one text part of the form, under the name used in
     * sendReport.
     */
    public String title = "";
    public String description = "";
    public String categoryId = "";
    public String anonymous = "";
    /**
     * Sent as post_media; it stays "mobile" unless a caller overwrites it.
     */
    public String media = "mobile";
    public String latitude = "";
    public String longitude = "";
    /**
     * The task reads filePath from the activity, writes totalSize to it and drives its progressBar
     * and uploadButton.
     */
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
        // A new client is created for every call and its connections are shut down in the finally
        // block.
        final org.apache.http.client.HttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();
        final org.apache.http.client.methods.HttpPost httpPost = new org.apache.http.client.methods.HttpPost(ApiUrls.URL_SUBMIT_POST);
        String serverResponse = null;

        try {
            // Multipart class merupakan class platform khusus (builder).
            MultipartBuilder multipart = new MultipartBuilder(new UploadProgressListener(this));
            // Menyusun multipart request.
            if (activity.filePath != null) {
                // The image part is added only when the activity holds a file path; otherwise the
                // request carries the text fields alone.
                File sourceFile = new File(activity.filePath);
                multipart.add("image", new org.apache.http.entity.mime.content.FileBody(sourceFile));
            }
            // String.valueOf turns a field set to null into the text "null" instead of throwing.
            multipart.add("user_id", new org.apache.http.entity.mime.content.StringBody(String.valueOf(userId)));
            multipart.add("post_title", new org.apache.http.entity.mime.content.StringBody(String.valueOf(title)));
            multipart.add("post_description", new org.apache.http.entity.mime.content.StringBody(String.valueOf(description)));
            multipart.add("post_category_id", new org.apache.http.entity.mime.content.StringBody(String.valueOf(categoryId)));
            multipart.add("post_media", new org.apache.http.entity.mime.content.StringBody(String.valueOf(media)));
            multipart.add("post_anonymous", new org.apache.http.entity.mime.content.StringBody(String.valueOf(anonymous)));
            multipart.add("post_lat", new org.apache.http.entity.mime.content.StringBody(String.valueOf(latitude)));
            multipart.add("post_lon", new org.apache.http.entity.mime.content.StringBody(String.valueOf(longitude)));
            // build() is called only after every part has been added, so its result accounts for
            // all parts before the entity is posted.
            activity.totalSize = multipart.build();

            // Set request entity ke Multipart.
            httpPost.setEntity(multipart);

            // Eksekusi POST request ke server
            org.apache.http.HttpResponse response = httpClient.execute(httpPost);
            HttpEntity responseEntity = response.getEntity();

            // Mendapatkan Http Status Code
            int statusCode = response.getStatusLine().getStatusCode();
            // Only status 200 reads the body. Any other status, such as 500, yields "Error
            // occurred! Http Status Code: 500", which is still passed on as the result.
            if (statusCode == 200) {
                serverResponse = org.apache.http.util.EntityUtils.toString(responseEntity);
            } else {
                serverResponse = "Error occurred! Http Status Code: "
                     + statusCode;
            }

        } catch (ClientProtocolException e) {
            // Protocol and I/O failures become the exception's text, which flows to
            // showSuccessAndExit like a normal reply.
            serverResponse = e.toString();
        } catch (IOException e) {
            serverResponse = e.toString();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return serverResponse;
    }

    @Override
    protected String doInBackground(Void... params) {
        // This runs on a worker thread, so it touches no views; UI work happens in the callbacks
        // below.
        return sendReport();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Visibility is set on every update, so the bar appears with the first progress value.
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
        // The bar is reset to 0 on the UI thread before the background work starts.
        super.onPreExecute();
    }

    // Lets the progress listener publish progress from outside this task
    void postProgress(Integer... values) {
        // publishProgress is protected in AsyncTask, so this package-visible wrapper is how
        // objects outside the task can reach it.
        publishProgress(values);
    }

    private void showResponse(String result) {
        // The reply is logged at error level whatever its content.
        Log.e(LaporActivity.TAG, "Response from server: " + result);
        // Menampilkan hasil dari server.
        activity.showSuccessAndExit(result);
        super.onPostExecute(result);
    }
}

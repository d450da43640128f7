/*
 * Uploads an image file for a report in the background and reports progress and the result to
 * UploadActivity. doInBackground runs uploadPost, which sends a multipart POST containing the file
 * and the report id. The multipart builder's listener passes the bytes sent to postProgress, and
 * the UI thread shows them as a percentage. onPostExecute hands the response text, or an error
 * text, to the activity.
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

class UploadTask extends AsyncTask {
	final UploadActivity activity;

	UploadTask(UploadActivity uploadActivity) {
		this.activity = uploadActivity;
	}

	private String uploadPost() {
		org.apache.http.client.HttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();
		org.apache.http.client.methods.HttpPost httpPost = new org.apache.http.client.methods.HttpPost(ApiUrls.URL_SUBMIT_POST);
		String responseString;
		try {
			MultipartBuilder entity = new MultipartBuilder(new UploadTaskProgressListener(this));
			File sourceFile = new File(this.activity.filePath);

			entity.add("image", new org.apache.http.entity.mime.content.FileBody(sourceFile));
			entity.add("id_laporan", new org.apache.http.entity.mime.content.StringBody(this.activity.reportId));
			// build returns the total body size. It is stored on the activity before sending
			// because the progress listener divides by it.
			this.activity.totalSize = entity.build();

			httpPost.setEntity(entity);
			org.apache.http.HttpResponse response = httpClient.execute(httpPost);
			HttpEntity responseEntity = response.getEntity();
			int statusCode = response.getStatusLine().getStatusCode();
			// Only status 200 returns the response body; any other status becomes an error text
			// ending in the code, for example 500.
			if (statusCode == 200) {
				responseString = org.apache.http.util.EntityUtils.toString(responseEntity);
			} else {
				responseString = "Error occurred! Http Status Code: " + statusCode;
			}
		} catch (ClientProtocolException ex) {
			// Protocol and I/O failures become the returned text instead of propagating.
			responseString = ex.toString();
		} catch (IOException ex) {
			responseString = ex.toString();
		} finally {
			// Runs on both success and failure and releases the client's connections.
			httpClient.getConnectionManager().shutdown();
		}
		return responseString;
	}

	protected String runUpload(Void[] params) {
		return uploadPost();
	}

	protected void showUploadResponse(String response) {
		Log.e(UploadActivity.TAG, "Response from server: " + response);
		this.activity.showServerResponse(response);
		super.onPostExecute(response);
	}

	protected void updateProgress(Integer[] progress) {
		// The bar is made visible on the first progress update.
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.progressBar.setProgress(progress[0]);

		this.activity.percentageText.setText(progress[0] + "%");
	}

	// Lets the progress listener publish progress from outside this task
	void postProgress(Integer... values) {
		publishProgress(values);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runUpload((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showUploadResponse((String) result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the upload starts and clears any previous progress.
		this.activity.progressBar.setProgress(0);
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[]) values);
	}
}

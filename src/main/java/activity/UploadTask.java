package activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import e.a.a.b.f_2;
import e.a.a.k_2;

import helper.sorot.MultipartBuilder;

import java.io.File;
import java.io.IOException;

class UploadTask extends AsyncTask {
	final UploadActivity activity;

	UploadTask(UploadActivity uploadActivity) {
		this.activity = uploadActivity;
	}

	private String uploadPost() {
		e.a.a.b.j httpClient = new e.a.a.h.b.k();
		e.a.a.b.c.l httpPost = new e.a.a.b.c.l("http://m.portal.example/php/index.php/mobile/submit_new_post");
		String responseString;
		try {
			MultipartBuilder entity = new MultipartBuilder(new UploadProgressListener2(this));
			File sourceFile = new File(this.activity.filePath);

			entity.a("image", new e.a.a.g.a.a.d_2(sourceFile));
			entity.a("id_laporan", new e.a.a.g.a.a.e_2(this.activity.reportId));
			this.activity.startTime = entity.c();

			httpPost.a(entity);
			e.a.a.s response = httpClient.execute(httpPost);
			k_2 responseEntity = response.b();
			int statusCode = response.a().b();
			if (statusCode == 200) {
				responseString = e.a.a.n.f.c(responseEntity);
			} else {
				responseString = "Error occurred! Http Status Code: " + statusCode;
			}
		} catch (f_2 ex) {
			responseString = ex.toString();
		} catch (IOException ex) {
			responseString = ex.toString();
		}
		return responseString;
	}

	protected String runUpload(Void[] params) {
		return uploadPost();
	}

	protected void showUploadResponse(String response) {
		Log.e(UploadActivity.TAG, "Response from server: " + response);
		UploadActivity.access$2300(this.activity, response);
		super.onPostExecute(response);
	}

	protected void updateProgress(Integer[] progress) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.progressBar.setProgress(progress[0]
				.intValue());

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
		this.activity.progressBar.setProgress(0);
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[]) values);
	}
}

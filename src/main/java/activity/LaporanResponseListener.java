/*
 * Turns a page of reports from the server into AspirasiItem objects appended to the fragment's
 * items list. On success the fragment's offset moves forward by 5 for the next page. When the
 * server sets its error flag, its message is shown instead. The refresh spinner is switched off on
 * every path, including a malformed body.
 */
package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import model.AspirasiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LaporanResponseListener implements Response.Listener {
	final LaporanFragment fragment;

	LaporanResponseListener(LaporanFragment fragment) {
		this.fragment = fragment;
	}

	public void onResponse(Object response) {
		parseLaporan((String) response);
	}

	public void parseLaporan(String response) {
		Log.d(this.fragment.tag, "Login Response: " + response.toString());
		try {
			JSONObject jsonResponse = new JSONObject(response);
			if(!jsonResponse.getBoolean("error")) {
				JSONArray laporanArray = jsonResponse.getJSONArray("laporan");
				// Each item has its own try block, so a missing field skips only that item and the
				// rest of the page still loads.
				for(int i = 0; i<laporanArray.length();i++){
					try{
						JSONObject laporanJson = laporanArray.getJSONObject(i);
						AspirasiItem aspirasiItem = new AspirasiItem();
						aspirasiItem.setId(laporanJson.getInt("id_laporan"));
						aspirasiItem.setTitle(laporanJson.getString("judul"));
						aspirasiItem.setName(laporanJson.getString("nama"));
						aspirasiItem.setDescription(laporanJson.getString("deskripsi_laporan"));
						aspirasiItem.setPhoto(laporanJson.getString("foto"));
						aspirasiItem.setUserPhoto(laporanJson.getString("foto_user"));
						// view_count and comment_count arrive as strings and are parsed to int.
						aspirasiItem.setViewCount(Integer.parseInt(laporanJson
								.getString("view_count")));
						aspirasiItem.setCommentCount(Integer.parseInt(
								laporanJson.getString("comment_count")));
						// The like count is not read from the response and always starts at 0.
						aspirasiItem.setLikeCount(0);
						this.fragment.items.add(aspirasiItem);
					} catch(JSONException e) {
						Log.e(this.fragment.tag, "JSON Parsing error: " + e.getMessage());
					}
				}
				this.fragment.adapter.notifyDataSetChanged();
				// Offset grows by a fixed 5 however many items arrived, for example 0, then 5,
				// then 10. It does not move on an error response or a parse failure.
				this.fragment.offset = (5 + this.fragment.offset);
			} else {
				String message = jsonResponse.getString("message");
				Toast.makeText(this.fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
				this.fragment.refreshLayout.setRefreshing(false);
			}
			this.fragment.refreshLayout.setRefreshing(false);
		} catch(JSONException e) {
			e.printStackTrace();
			this.fragment.refreshLayout.setRefreshing(false);
		}
		// The adapter is notified again after every path, so the list also redraws after errors.
		this.fragment.adapter.notifyDataSetChanged();
	}
}

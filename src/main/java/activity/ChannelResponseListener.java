/*
 * Parses the channel list response into ChannelItem objects, appends them to the fragment's
 * channels list and then refreshes the adapter. The progress indicator is dismissed before
 * parsing, so it closes whether or not parsing succeeds. When the server sets its error flag, its
 * message is shown instead.
 */
package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChannelResponseListener implements Response.Listener {
	final ChannelFragment channel;

	ChannelResponseListener(ChannelFragment channel) {
		this.channel = channel;
	}

	public void onResponse(Object response) {
		// Volley delivers the body as Object, and this cast expects the request to deliver a
		// String.
		parseChannels((String) response);
	}

	public void parseChannels(String response) {
		Log.d(ChannelFragment.TAG, "Channel Response: " + response.toString());
		this.channel.dismissProgress();
		try {
			JSONObject jsonResponse = new JSONObject(response);
			if(!jsonResponse.getBoolean("error")) {
				JSONArray channelArray = jsonResponse.getJSONArray("channel");
				// Items are appended to what is already in the list. A JSONException on any item
				// stops the loop, but items already added stay in the list.
				for (int i = 0;i<channelArray.length() ;i++){
					JSONObject channelJson = channelArray
							.getJSONObject(i);
					ChannelItem channelItem = new ChannelItem();
					channelItem.setId(channelJson.getInt("id_channel"));
					channelItem.setName(channelJson.getString("nama_channel"));
					channelItem.setLogo(channelJson.getString("logo"));
					channelItem.setDescription(channelJson.getString("deskripsi_channel"));
					channelItem.setFollow(channelJson.getInt("follow"));
					this.channel.channels.add(channelItem);
				}
			} else {
				String message = jsonResponse.getString("message");
				Toast.makeText(this.channel.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
			}
		} catch(JSONException e) {
			e.printStackTrace();
		}
		// This runs after the try block, so the adapter is notified even when parsing failed or
		// the server reported an error.
		this.channel.adapter.notifyDataSetChanged();
	}
}

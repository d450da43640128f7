/*
 * Handles a failed channel request: it logs and toasts the Volley error message, then dismisses
 * the channel fragment's progress indicator so that the screen does not stay in its loading state.
 */
package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ChannelErrorListener implements Response.ErrorListener {
	final ChannelFragment channel;

	ChannelErrorListener(ChannelFragment channel) {
		this.channel = channel;
	}

	public void onErrorResponse(VolleyError error) {
		Log.e(ChannelFragment.TAG, "Data Error: " + error.getMessage());
		Toast.makeText(this.channel.getActivity().getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
		this.channel.dismissProgress();
	}
}

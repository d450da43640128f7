/*
 * Volley error callback used with ChannelAdapter: it logs the error message under the adapter's
 * tag and shows the same message as a long toast.
 */
package adapter;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowErrorListener implements Response.ErrorListener {
	final ChannelAdapter adapter;
	
	FollowErrorListener(ChannelAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
        Log.e(ChannelAdapter.TAG, "Registration Error: " + error.getMessage());
        // The toast uses the application context of the adapter's activity.
        Toast.makeText(adapter.activity.getApplicationContext(),
                error.getMessage(), Toast.LENGTH_LONG).show();
    }
}

package activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.aa;
import com.android.volley.u;

class ChannelErrorListener implements u {
	final ChannelFragment channel;

	ChannelErrorListener(ChannelFragment channel) {
		this.channel = channel;
	}

	public void a(aa error) {
		Log.e(ChannelFragment.TAG, "Data Error: " + error.getMessage());
		Toast.makeText(this.channel.i().getApplicationContext(), error.getMessage(), 1).show();
	}
}

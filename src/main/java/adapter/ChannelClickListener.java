/*
 * Passes a tap on a follow button to the adapter's followChannel, with the channel id fixed at
 * bind time and the tapped view.
 */
package adapter;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {
	final ChannelAdapter adapter;
	final int channelId;
	
	ChannelClickListener(ChannelAdapter adapter, int channelId) {
		this.adapter = adapter;
		this.channelId = channelId;
	}
	
	@Override
	public void onClick(View view) {
		adapter.followChannel(channelId, view);
	}
}

package adapter;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {
	final ChannelAdapter adapter;
	final int position;
	
	ChannelClickListener(ChannelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		adapter.followChannel(position, view);
	}
}

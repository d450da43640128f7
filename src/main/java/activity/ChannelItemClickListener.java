/*
 * Opens the channel profile screen for the tapped row of the channel list.
 */
package activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import main.sorotid.ChannelProfileActivity;

import model.ChannelItem;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelFragment channel;

	ChannelItemClickListener(ChannelFragment channel) {
		this.channel = channel;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long rowId) {
		Intent intent = new Intent(this.channel.getActivity(), ChannelProfileActivity.class);
		// The row position is used directly as an index into the fragment's channels list, so list
		// rows must map one-to-one to that list; the id is sent as a string under the extra key
		// id_channel.
		intent.putExtra("id_channel", String.valueOf(((ChannelItem) this.channel.channels.get(position)).getId()));
		this.channel.startActivity(intent);
	}
}

/*
 * Holds the follow button view of one channel row.
 */
package adapter;

import android.widget.Button;

class ChannelViewHolder {
	Button followButton;
}

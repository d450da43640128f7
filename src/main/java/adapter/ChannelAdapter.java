/*
 * Binds ChannelItem objects to grid rows, each showing a logo loaded over the network, a name, a
 * shortened description and a follow button. A tap on the button passes through
 * ChannelClickListener to followChannel, which queues a FollowRequest. FollowListener then
 * restyles the button and writes the new follow state back into items. The button's tag holds the
 * row position so that the response can find its item.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;

import model.ChannelItem;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
	Activity activity;
	private LayoutInflater inflater;
	List items;
	com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	/**
	 * Overwritten on every getView call, so it holds the holder of the row bound last;
	 * FollowListener uses it only to reach resources.
	 */
	ChannelViewHolder holder;
	SessionManager session = new SessionManager(AppController.getAppContext());
    static final String TAG = ChannelAdapter.class.getSimpleName();

	public ChannelAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
	}
	/**
	 * String.valueOf turns a null description into "null", so a missing description and a literal
	 * "null" both show as empty.
	 */
	private Boolean isNullString(String string) {
        return string.equalsIgnoreCase("null");
    }

    final void followChannel(final int id, final View view) {
        // Sends the follow/unfollow request for the channel
        FollowRequest followreq = new FollowRequest(this, Request.Method.POST, ApiUrls.URL_FOLLOW, new FollowListener(this, view), new FollowErrorListener(this), id);
        // Goes on the app-wide Volley queue under the tag "req_follow".
        AppController.getInstance().addToRequestQueue(followreq, "req_follow");
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		return items.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ChannelItem item = (ChannelItem) items.get(position);
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.grid_row_channel, null);

			holder = new ChannelViewHolder();

			holder.followButton = (Button) convertView.findViewById(R.id.btnFollow);

			convertView.setTag(holder);

		} else {
			holder = (ChannelViewHolder) convertView.getTag();
		}

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		NetworkImageView gambar_channel = (NetworkImageView) convertView
				.findViewById(R.id.thumbnail);
		TextView nama_channel = (TextView) convertView
				.findViewById(R.id.title);
		TextView deskripsi_channel = (TextView) convertView
				.findViewById(R.id.desc);
        final int id_channel = item.getId();
		String gambarC = item.getLogo();
		String ImageURL = "http://reports.example/assets/images/logo_channel/";
		gambarC = ImageURL + gambarC;
		gambar_channel.setImageUrl(gambarC, imageLoader);
		nama_channel.setText(item.getName());
		String descC = String.valueOf(item.getDescription());
        if(isNullString(descC)){
            deskripsi_channel.setText("");
        }
        else {
			// A 60-character description becomes its first 49 characters plus "...", 52 in all. A
			// description of exactly 50 characters is also cut to 49.
			if (descC.length() >= 50)
				descC = descC.substring(0, 49) + "...";
            deskripsi_channel.setText(String.valueOf(descC));
        }
        // Only a value of 1 counts as following; any other value shows the follow style.
        if (item.getFollow() == 1) {
            holder.followButton.setBackgroundColor(holder.followButton.getContext().getResources().getColor(R.color.btn_login));
            holder.followButton.setText("following");
        } else {
            holder.followButton.setBackgroundColor(holder.followButton.getContext().getResources().getColor(R.color.colorButton2));
            holder.followButton.setText("follow");
        }

        // A new listener is set on each bind, so a recycled button always targets the channel of
        // its current row.
        holder.followButton.setOnClickListener(new ChannelClickListener(this, id_channel));
        // Read by FollowListener at tap time, after this bind, to find which item to update.
        holder.followButton.setTag(position);

		return convertView;
	}

}

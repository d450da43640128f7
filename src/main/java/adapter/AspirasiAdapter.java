/*
 * Binds a list of AspirasiItem reports to ListView rows showing title, reporter name, description,
 * view and comment counts, a round profile image and an optional report image, both fetched by URL
 * through the shared Volley ImageLoader. Each row's share button gets a ShareClickListener for
 * that row's item. Items come from an untyped List and are cast, so every element must be an
 * AspirasiItem.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import model.AspirasiItem;

import helper.sorot.AppController;
import helper.sorot.CircularNetworkImageView;

import id.sorotid.www.R;

import java.util.List;

public class AspirasiAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	/**
	 * Taken from the AppController singleton when the adapter is built; getView fetches it again
	 * if it is still null.
	 */
	com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	private Activity activity;
	private String[] bgColors;

	public AspirasiAdapter(Activity activity, List items) {
		this.activity = activity;
		this.items = items;
		bgColors = activity.getApplicationContext().getResources()
				.getStringArray(R.array.movie_serial_bg);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// The inflater is fetched on the first getView call and reused for all later rows.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only a null convertView is inflated, with no parent; a recycled row is reused as it is,
		// so every view below is looked up again and overwritten for the new position.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_row_aspirasi, null);
		
		TextView title = (TextView) vi.findViewById(R.id.judul_laporan);
		TextView genre = (TextView) vi.findViewById(R.id.nama_pelapor);
		TextView desc = (TextView) vi.findViewById(R.id.desc_laporan);
	    TextView textViewElapsedTime = (TextView) vi.findViewById(R.id.textViewElapsedTime);
	    TextView textViewCommentCount = (TextView) vi.findViewById(R.id.textViewCommentCount);
		CircularNetworkImageView img_profile_laporan = (CircularNetworkImageView) vi
				.findViewById(R.id.img_profile_laporan);
		NetworkImageView img_laporan = (NetworkImageView) vi
				.findViewById(R.id.img_laporan);
		TextView textViewViews = (TextView) vi.findViewById(R.id.textViewViews);
		TextView textViewLike = (TextView) vi.findViewById(R.id.textViewCommentCount);
		TextView textViewShare = (TextView) vi.findViewById(R.id.textViewRespondCount);
		ImageButton buttonShare = (ImageButton) vi.findViewById(R.id.imageButtonShare);
		
		Typeface font1 = Typeface.createFromAsset(AppController.getAppContext().getAssets(), "helvetica.otf");
		title.setTypeface(font1);
        genre.setTypeface(font1);
        desc.setTypeface(font1);
        textViewElapsedTime.setTypeface(font1);

		// Throws ClassCastException if the element at this position is not an AspirasiItem.
		final AspirasiItem m = (AspirasiItem) items.get(position);

		title.setText(String.valueOf(m.getTitle()));
		genre.setText(String.valueOf(m.getName()));
		desc.setText(String.valueOf(m.getDescription()));
		textViewViews.setText(String.valueOf(m.getViewCount()) + " views");
		textViewCommentCount.setText(String.valueOf(m.getCommentCount()));
		// String.valueOf turns a null photo name into the text null, so both strings are never
		// null.
		String srcImage = String.valueOf(m.getUserPhoto());
		String srcImageLaporan = String.valueOf(m.getPhoto());
		// Each bind sets a new listener holding this item and row, replacing the listener from the
		// row's previous position.
		buttonShare.setOnClickListener(new ShareClickListener(this, m, vi));

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		img_profile_laporan.setImageUrl(
				"http://reports.example/assets/images/profile/" + srcImage,
				imageLoader);
        // An empty report photo name hides the image with GONE, which frees its space in the row.
        // Both branches set visibility because a recycled row may still carry the other state.
        if (!srcImageLaporan.equals("")){
            img_laporan.setImageUrl("http://reports.example/assets/images/laporan/"
                    + srcImageLaporan, imageLoader);
            img_laporan.setVisibility(vi.VISIBLE);
        } else {
            img_laporan.setVisibility(vi.GONE);
        }

		return vi;
	}

}

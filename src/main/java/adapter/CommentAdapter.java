/*
 * Binds Comment objects to list rows showing commenter name, date, comment text and a round
 * profile image loaded by URL through the shared Volley ImageLoader. It casts elements of an
 * untyped List, gets the inflater on first use and reuses any recycled row as it is, so each call
 * refills every field it shows.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import model.Comment;

import helper.sorot.AppController;
import helper.sorot.CircularNetworkImageView;

import id.sorotid.www.R;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	private Activity activity;
	private String[] bgColors;

	public CommentAdapter(Activity activity, List items) {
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
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only a missing row is inflated; a recycled row keeps its layout and has all four views
		// rebound below.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_row_komentar, null);
		TextView name = (TextView) vi.findViewById(R.id.nama_pengomen);
		TextView date = (TextView) vi.findViewById(R.id.tgl_komentar);
	    TextView comment = (TextView) vi.findViewById(R.id.komentar);
		CircularNetworkImageView img_profile_laporan = (CircularNetworkImageView) vi
				.findViewById(R.id.img_profile_laporan);
		
		final Comment m = (Comment) items.get(position);

		name.setText(String.valueOf(m.getName()));
		date.setText(String.valueOf(m.getDate()));
		comment.setText(String.valueOf(m.getDescription()));
		// A null photo becomes the text null through String.valueOf and is still appended to the
		// URL.
		String srcImage = String.valueOf(m.getUserPhoto());

		// Falls back to the singleton's loader if the field was left null when the adapter was
		// built.
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		img_profile_laporan.setImageUrl(
				"http://reports.example/assets/images/profile/" + srcImage,
				imageLoader);
		return vi;
	}

}

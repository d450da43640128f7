/*
 * Binds NotificationItem entries to notification rows with title, content, date and an icon chosen
 * by the item's type string. The inflater is obtained on first use and recycled rows are rebound
 * in place. Each bind logs the row's position, content and type under the Testing tag.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import model.NotificationItem;

import helper.sorot.AppController;

import id.sorotid.www.R;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private Activity activity;
	private String[] bgColors;

	public NotificationAdapter(Activity activity, List items) {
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
        String type;
               
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        if (convertView == null) {
        	// Inflating against the parent without attaching gives the row layout params that
        	// match the parent's type.
        	vi = inflater.inflate(R.layout.list_row_notification, parent, false);
        	Log.d("Testing","view is null");
        }
        else {
        	Log.d("Testing","view is not null");
    }
        
        TextView title = (TextView) vi.findViewById(R.id.notificationTitleTextView);
        TextView desc = (TextView) vi.findViewById(R.id.notificationDescTextView);
        TextView date = (TextView) vi.findViewById(R.id.notificationDateTextView);
        ImageView img = (ImageView) vi.findViewById(R.id.notificationImageView);
               
        // Throws ClassCastException if the element at this position is not a NotificationItem.
        NotificationItem m = (NotificationItem) items.get(position);
        title.setText(String.valueOf(m.getTitle()));
        desc.setText(String.valueOf(m.getContent()));
        date.setText(String.valueOf(m.getDate()));
        
        // String.valueOf turns a null type into the text null, so the equals checks below cannot
        // throw.
        type = String.valueOf(m.getType());
               
        Log.d("Testing","position: " + position);
        Log.d("Testing","content: " + m.getContent());
        Log.d("Testing","type: "  + type);
       
        Log.d("Testing","img : "+ type);
        // The match is exact and case sensitive: comment selects the comment icon on colorAccent,
        // respond selects the respond icon on colorAccent2. Any other type leaves the image and
        // background as the recycled row last had them.
        if(type.equals("comment")){
            img.setImageResource(R.drawable.ic_comment_icon);
            img.setBackgroundResource(R.color.colorAccent);
            Log.d("Testing", "ini comment");
        } else if (type.equals("respond")){
            img.setImageResource(R.drawable.ic_respond_icon);
            img.setBackgroundResource(R.color.colorAccent2);
            Log.d("Testing", "ini respond");
        }       
        
        return vi;
	}
}

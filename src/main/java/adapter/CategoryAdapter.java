/*
 * Shows one row per title, with the title text and the drawable at the same index in the images
 * array, and gives each row a click listener that carries its position. The length of titles sets
 * the row count, so ids and images must be at least that long.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import id.sorotid.www.R;

public class CategoryAdapter extends BaseAdapter {

    Context context;
    String[] ids;
    String[] titles;
    int[] images;
    private LayoutInflater inflater = null;

    public CategoryAdapter(Activity context, String[] titles, String[] ids, int[] images) {
        this.titles = titles;
        this.ids=ids;
        this.context = context;
        this.images = images;
        this.inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the title.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 
        CategoryViewHolder holder=new CategoryViewHolder(this);
        View rowView;
              
        // A new row is inflated on every call and convertView is ignored, so rows that scroll off
        // are never reused.
        rowView = inflater.inflate(R.layout.kategorilist, null);
        holder.title = (TextView) rowView.findViewById(R.id.textView1);
        holder.thumbnail = (ImageView) rowView.findViewById(R.id.imageView1);
 
        holder.title.setText(titles[position]);
        holder.thumbnail.setImageResource(images[position]);


      rowView.setOnClickListener(new CategoryClickListener(this, position));
      
        return rowView;
    }
}

/*
 * Shows SearchItem results in rows of type, author and description, caching the three TextViews in
 * a SearchResultViewHolder stored as the row's tag. With the holder in place, findViewById runs
 * only when a row is first inflated.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import model.SearchItem;

import id.sorotid.www.R;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {
 
	private ArrayList items;
	private LayoutInflater inflater;
 
 
	public SearchResultAdapter (Context context, ArrayList results){
		items = results;
		inflater = LayoutInflater.from(context);
	}
 
	@Override
	public int getCount() {
		return items.size();
	}
 
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		return position;
	}
 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SearchResultViewHolder holder;
		
		// A new row is inflated and its holder is built and attached as the tag; a recycled row
		// reuses the holder from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_result_row_layout, null);
			
			holder = new SearchResultViewHolder();
	        holder.typeText = (TextView) convertView.findViewById(R.id.textViewType);
	        
	        holder.titleText = (TextView) convertView.findViewById(R.id.textViewTitle);
	        
	        holder.descText = (TextView) convertView.findViewById(R.id.textViewDescription);
	        convertView.setTag(holder);
		} else {
			holder = (SearchResultViewHolder)convertView.getTag();
		}
		
		holder.typeText.setText(((SearchItem) items.get(position)).getType());
		// The title view shows the author with a By prefix, not the item's title.
		holder.titleText.setText("By, "+((SearchItem) items.get(position)).getAuthor());
		holder.descText.setText(((SearchItem) items.get(position)).getDescription());
		
        return convertView;
	}

}

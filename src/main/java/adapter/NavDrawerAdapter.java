/*
 * RecyclerView adapter that turns a list of NavItem entries into nav_drawer_row views, creating
 * one NavDrawerViewHolder per row and setting only the title text when a row is bound.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import model.NavItem;

import id.sorotid.www.R;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerViewHolder> {
    /**
     * Starts as an immutable empty list, but the constructor replaces it with the caller's list,
     * which is then read directly.
     */
    List<NavItem> items = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public NavDrawerAdapter(Context context, List<NavItem> items){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NavDrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row proper layout params while
        // leaving RecyclerView to attach it.
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        NavDrawerViewHolder viewHolder = new NavDrawerViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NavDrawerViewHolder holder, int position) {
        NavItem currentItem = items.get(position);
        holder.title.setText(currentItem.getTitle());
    }
}

/*
 * Caches the title TextView of one navigation drawer row, found once when the holder is built, and
 * keeps a reference to its adapter.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.sorotid.www.R;

class NavDrawerViewHolder extends RecyclerView.ViewHolder {
    final NavDrawerAdapter adapter;
    TextView title;

    public NavDrawerViewHolder(NavDrawerAdapter navDrawerAdapter, View view) {
        super(view);
        this.adapter = navDrawerAdapter;
        title = (TextView) view.findViewById(R.id.title);

}
}

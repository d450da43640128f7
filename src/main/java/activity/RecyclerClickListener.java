/*
 * Callback for item taps and long presses, reporting the item's view and position.
 */
package activity;

import android.view.View;

public interface RecyclerClickListener {

	void onItemClick(View view, int position);
	void onItemLongClick(View view, int position);
}

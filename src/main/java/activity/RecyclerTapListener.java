package activity;

import android.view.View;

/**
 * Single-method callback reporting which item view and position were tapped.
 */
public interface RecyclerTapListener {
	void onTap(View view, int position);
}

/*
 * Click callback for drawer rows: a tap is passed to the fragment's navigation listener and then
 * the drawer is closed, while long presses do nothing.
 */
package activity;

import android.view.View;

class DrawerTouchListener implements RecyclerClickListener {
	final FragmentDrawer drawer;

	DrawerTouchListener(FragmentDrawer drawer) {
		this.drawer = drawer;
	}

	public void onItemClick(View view, int position) {
		this.drawer.navigationListener.onTap(view, position);
		this.drawer.drawerLayout.closeDrawer(this.drawer.containerView);
	}

	public void onItemLongClick(View view, int position) {
	}
}

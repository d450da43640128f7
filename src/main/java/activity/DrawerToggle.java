/*
 * Drawer toggle that keeps the standard indicator handling and adds two things: it rebuilds the
 * options menu when the drawer finishes opening or closing, and it fades a second toolbar as the
 * drawer slides.
 */
package activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
	final FragmentDrawer drawer;
	final Toolbar toolbar;

	DrawerToggle(FragmentDrawer fragmentDrawer,
			Activity activity, DrawerLayout drawerLayout,
			Toolbar drawerToolbar, int openRes, int closeRes,
			Toolbar fadingToolbar) {
		super(activity, drawerLayout, drawerToolbar, openRes,
				closeRes);
		this.drawer = fragmentDrawer;
		this.toolbar = fadingToolbar;
	}

	public void onDrawerOpened(View view) {
		super.onDrawerOpened(view);
		// Makes the activity recreate its options menu so that menu items can reflect the drawer's
		// new state.
		this.drawer.getActivity().invalidateOptionsMenu();
	}

	public void onDrawerSlide(View view, float slideOffset) {
		super.onDrawerSlide(view, slideOffset);
		// Alpha falls from 1 when the drawer is closed to 0.5 when it is fully open; at
		// slideOffset 0.5 it is 1 - 0.25 = 0.75.
		this.toolbar.setAlpha(1.0F - slideOffset / 2.0F);
	}

	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		this.drawer.getActivity().invalidateOptionsMenu();
	}
}

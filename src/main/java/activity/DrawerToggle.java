package activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.f;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends f {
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

	public void a(View view) {
		super.a(view);
		this.drawer.i().invalidateOptionsMenu();
	}

	public void a(View view, float slideOffset) {
		super.a(view, slideOffset);
		this.toolbar.setAlpha(1.0F - slideOffset / 2.0F);
	}

	public void b(View view) {
		super.b(view);
		this.drawer.i().invalidateOptionsMenu();
	}
}

/*
 * Runnable that resyncs the drawer toggle's indicator with the drawer's current open or closed
 * state.
 */
package activity;

class DrawerSyncRunnable implements Runnable {
	final FragmentDrawer drawer;

	DrawerSyncRunnable(FragmentDrawer drawer) {
		this.drawer = drawer;
	}

	public void run() {
		this.drawer.drawerToggle.syncState();
	}
}

/*
 * Starts the first report load: it shows the refresh spinner and requests the page at the
 * fragment's current offset.
 */
package activity;

class LaporanRefreshRunnable implements Runnable {
	final LaporanFragment fragment;

	LaporanRefreshRunnable(LaporanFragment laporanFragment) {
		this.fragment = laporanFragment;
	}

	public void run() {
		this.fragment.refreshLayout.setRefreshing(true);
		this.fragment.loadReports(this.fragment.offset);
	}
}

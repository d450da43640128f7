package activity;

class LaporanRefreshRunnable implements Runnable {
	final LaporanFragment fragment;

	LaporanRefreshRunnable(LaporanFragment laporanFragment) {
		this.fragment = laporanFragment;
	}

	public void run() {
		this.fragment.refreshLayout.setRefreshing(true);
		LaporanFragment.access$2200(this.fragment, this.fragment.offset);
	}
}

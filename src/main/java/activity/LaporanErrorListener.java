package activity;

import com.android.volley.aa;
import com.android.volley.u;

class LaporanErrorListener implements u {
	final LaporanFragment fragment;

	LaporanErrorListener(LaporanFragment fragment) {
		this.fragment = fragment;
	}

	public void a(aa error) {
		this.fragment.refreshLayout.setRefreshing(false);
	}
}

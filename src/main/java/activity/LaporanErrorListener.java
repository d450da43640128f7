/*
 * On any Volley error, stops the fragment's pull-to-refresh spinner so the list no longer shows as
 * loading.
 */
package activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LaporanErrorListener implements Response.ErrorListener {
	final LaporanFragment fragment;

	LaporanErrorListener(LaporanFragment fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {
		this.fragment.refreshLayout.setRefreshing(false);
	}
}

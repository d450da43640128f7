/*
 * Fragment that shows a pageable list of reports with pull-to-refresh. loadReports queues a POST
 * for one page at a given offset. LaporanResponseListener appends the results and advances offset,
 * and LaporanScrollListener asks for the next page when the end of the list is reached. onRefresh
 * clears everything and starts again from offset 0. The items list is shared with the adapter and
 * with the click and scroll listeners, which index it by row position.
 */
package activity;

import adapter.AspirasiAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

import java.util.ArrayList;
import java.util.List;

public class LaporanFragment extends Fragment
								implements SwipeRefreshLayout.OnRefreshListener
{

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	AspirasiAdapter adapter;
	List items;
	SessionManager session;
	/**
	 * Log tag used by the response listener; it holds the simple name of MainActivity, not of this
	 * fragment.
	 */
	String tag = MainActivity.class.getSimpleName();
	/**
	 * offset is the next page start sent to the server. lastOffset is the list count at which a
	 * scroll-triggered load last started, so the same end of the list triggers only one load.
	 */
	int offset = 0;
	int lastOffset = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        listView = (ListView) rootView.findViewById(R.id.listView);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        items = new ArrayList<>();

        // adapter
        adapter = new AspirasiAdapter(getActivity(), items);
        listView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(this);
		// Posting defers the first load to the view's message queue, so it runs after this view
		// has been returned.
		refreshLayout.post(new LaporanRefreshRunnable(this));

		listView.setOnScrollListener(new LaporanScrollListener(this));

		listView.setOnItemClickListener(new LaporanItemClickListener(this));

		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = new SessionManager(AppController.getAppContext());
	}

	@Override
	public void onRefresh() {
		// Both counters are reset so that the scroll listener can load again starting from the
		// first page.
		items.clear();
		adapter.notifyDataSetChanged();
		offset = 0;
		lastOffset = 0;
		loadReports(offset);
	}

	/**
	 * Shows the refresh spinner and queues the request under the tag req_laporan;
	 * LaporanResponseListener turns the spinner off once it has handled a response.
	 */
	void loadReports(int offset){
		refreshLayout.setRefreshing(true);
		LaporanListRequest laporanRequest = new LaporanListRequest(this
				, Request.Method.POST, ApiUrls.URL_LAPORAN
				, new LaporanResponseListener(this)
				, new LaporanErrorListener(this)
				, offset);
		// Adding request to request queue
        AppController.getInstance().addToRequestQueue(laporanRequest, "req_laporan");
	}
}

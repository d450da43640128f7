/*
 * Scroll handler of the report list. It requests the next page when the last row comes into view.
 * Whenever the scroll state changes, it sends the ids of the first and last visible reports in a
 * view-count request.
 */
package activity;

import android.util.Log;
import android.widget.AbsListView;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;

import model.AspirasiItem;

class LaporanScrollListener
        implements AbsListView.OnScrollListener {
    final LaporanFragment fragment;

    LaporanScrollListener(LaporanFragment fragment) {
        this.fragment = fragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A load starts when the last row is visible (count minus last visible position is 1) and
        // the count differs from the one that started the previous load. With 5 rows and row 4
        // visible, lastOffset becomes 5 and one request goes out; later scroll events at 5 rows do
        // nothing until the count changes. An empty list has count 0, which equals the reset
        // lastOffset, so no load starts.
        if ((this.fragment.lastOffset != this.fragment.listView.getCount())
                && (this.fragment.listView.getCount() - this.fragment.listView.getLastVisiblePosition() == 1)) {
            this.fragment.lastOffset = this.fragment.listView.getCount();
            this.fragment.loadReports(this.fragment.offset);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Visible positions are used directly as indexes into items, so list rows must map
        // one-to-one to that list.
        int lastId = ((AspirasiItem) this.fragment.items.get(this.fragment.listView.getLastVisiblePosition())).getId();
        int firstId = ((AspirasiItem) this.fragment.items.get(this.fragment.listView.getFirstVisiblePosition())).getId();
        Log.d("First Visible Item",String.valueOf(firstId));
        Log.d("Last Visible Item",String.valueOf(lastId));
        String url = ApiUrls.URL_ADD_VIEWS;
        AddViewsRequest reportVisibilityRequest = new AddViewsRequest(
                this
                , Request.Method.POST
                , url
                , new ViewsResponseListener(this)
                , new ViewsErrorListener(this)
                , firstId
                , lastId
        );
        AppController.getInstance().addToRequestQueue(reportVisibilityRequest, "send_views");
    }
}

/*
 * Drives endless scrolling of the comment list by asking the activity for the next page once the
 * last row is visible.
 */
package activity.komentar;

import android.widget.AbsListView;

class CommentsScrollListener implements AbsListView.OnScrollListener {
    final KomentarActivity activity;

    CommentsScrollListener(KomentarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visibleCount, int total) {
        // Load the next page once the last item becomes visible
        if (activity.loadedCount != activity.commentList.getCount() && (activity.commentList.getCount() - activity.commentList.getLastVisiblePosition()) == 1) {
            // Recording the count first blocks repeat loads from later scroll events until the
            // list grows; e.g. with 20 rows and last visible position 19, one load starts and
            // loadedCount becomes 20.
            activity.loadedCount = activity.commentList.getCount();
            activity.loadComments(activity.reportId, activity.offset);
        }
    }
}

/*
 * Starts the first comment load: shows the refresh spinner, then requests the activity's report
 * comments at its current offset.
 */
package activity.komentar;

class InitialLoadRunnable implements Runnable {
    final KomentarActivity activity;

    InitialLoadRunnable(KomentarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadComments(activity.reportId, activity.offset);
    }
}

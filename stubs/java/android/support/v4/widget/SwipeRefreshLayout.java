/*
 * Stand-in for the Android support library's SwipeRefreshLayout
 * (android.support.v4.widget.SwipeRefreshLayout): a framework FrameLayout that calls its
 * listener when its content, already scrolled to the top, is pulled down.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    private final int pullDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulled;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; unlike the library, no spinner is shown.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pulled = false;
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)
                && !pulled && pulledDown(e, pullDistance)) {
            // Fires during the move; the library waits for the finger to lift.
            pulled = true;
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // as the support library's: a pull past the touch slop is the layout's own gesture, the content gets a cancel
        return pulled || (e.getActionMasked() == MotionEvent.ACTION_MOVE && pulledDown(e, pullDistance / 2));
    }

    /** Not refreshing, moved down more than the distance, and the content is at its top. */
    private boolean pulledDown(MotionEvent e, int distance) {
        return !refreshing && e.getY() - downY > distance
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}

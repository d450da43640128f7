/*
 * Stand-in for the Android support library's RecyclerView.OnItemTouchListener
 * (android.support.v7.widget.RecyclerView.OnItemTouchListener, obfuscated as "cy").
 */
package android.support.v7.widget;

import android.view.MotionEvent;

public interface cy {

    /** onInterceptTouchEvent */
    boolean a(RecyclerView recyclerView, MotionEvent e);

    /** onTouchEvent */
    void b(RecyclerView recyclerView, MotionEvent e);

    /** onRequestDisallowInterceptTouchEvent */
    void a(boolean disallowIntercept);
}

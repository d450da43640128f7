/*
 * Gesture callbacks used by RecyclerTouchListener. A long press reports the row under the finger
 * to the click listener. Returning true from onSingleTapUp makes the gesture detector report a
 * tap, and the touch listener uses that as its signal to report a click.
 */
package activity;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final RecyclerTouchListener touchHandler;
	final RecyclerView recyclerView;
	final RecyclerClickListener listener;

	RecyclerGestureListener(RecyclerTouchListener recyclerTouchListener,
			RecyclerView recyclerView, RecyclerClickListener clickListener) {
		this.touchHandler = recyclerTouchListener;
		this.recyclerView = recyclerView;
		this.listener = clickListener;
	}

	public void onLongPress(MotionEvent motionEvent) {
		View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(),
				motionEvent.getY());
		// Presses outside any row, or when there is no listener, are ignored.
		if ((childView != null) && (this.listener != null))
			this.listener.onItemLongClick(childView,
					this.recyclerView.getChildPosition(childView));
	}

	public boolean onSingleTapUp(MotionEvent motionEvent) {
		return true;
	}
}

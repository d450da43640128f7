/*
 * Item touch listener that turns touches on a RecyclerView into row clicks and long clicks. Events
 * over a row go to a gesture detector. When the detector recognises a tap, the row under the touch
 * is reported as a click, and long presses are reported through RecyclerGestureListener.
 */
package activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerTouchListener
  implements RecyclerView.OnItemTouchListener
{
  private RecyclerClickListener listener;
  private GestureDetector gestureDetector;
  
  public RecyclerTouchListener(Context context, final RecyclerView pRecyclerView, final RecyclerClickListener pListener)
  {
    this.listener = pListener;
    this.gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this,pRecyclerView,pListener));
  }
  
  public void onRequestDisallowInterceptTouchEvent(boolean pDisallowIntercept) {}
  
  public boolean onInterceptTouchEvent(RecyclerView pRecyclerView, MotionEvent pMotionEvent)
  {
    View view = pRecyclerView.findChildViewUnder(pMotionEvent.getX(), 
      pMotionEvent.getY());
    // Events outside any row, or when there is no listener, never reach the detector.
    if ((view != null) && (this.listener != null)) {
      if (this.gestureDetector.onTouchEvent(pMotionEvent)) {
        this.listener.onItemClick(view, pRecyclerView.getChildPosition(view));
      }
    }
    // Always returns false, so the RecyclerView keeps handling every event, including scrolls, and
    // onTouchEvent is never called.
    return false;
  }
  
  public void onTouchEvent(RecyclerView rcv, MotionEvent e) {
    
  }
}

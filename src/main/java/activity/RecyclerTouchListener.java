package activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cy;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerTouchListener
  implements cy
{
  private RecyclerClickListener listener;
  private GestureDetector gestureDetector;
  
  public RecyclerTouchListener(Context context, final RecyclerView pRecyclerView, final RecyclerClickListener pListener)
  {
    this.listener = pListener;
    this.gestureDetector = new GestureDetector(context, new RecyclerGestureListener(this,pRecyclerView,pListener));
  }
  
  public void a(boolean pDisallowIntercept) {}
  
  public boolean a(RecyclerView pRecyclerView, MotionEvent pMotionEvent)
  {
    View view = pRecyclerView.a(pMotionEvent.getX(), 
      pMotionEvent.getY());
    if ((view != null) && (this.listener != null)) {
      if (this.gestureDetector.onTouchEvent(pMotionEvent)) {
        this.listener.onItemClick(view, pRecyclerView.c(view));
      }
    }
    return false;
  }
  
  public void b(RecyclerView rcv, MotionEvent e) {
    
  }
}

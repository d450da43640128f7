/*
 * Stand-in for the Android support library's RecyclerView (android.support.v7.widget.RecyclerView):
 * a vertical framework LinearLayout holding one row per adapter item, offering every touch
 * to its item touch listeners first.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends LinearLayout {

    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final Map<View, Integer> positions = new HashMap<>();
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        removeAllViews();
        positions.clear();
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.notifyDataSetChanged();
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        // The manager is ignored and rows always stack vertically; the library's RecyclerView lays
        // out through its layout manager.
        setOrientation(VERTICAL);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    public int getChildPosition(View child) {
        Integer position = positions.get(child);
        return position == null ? -1 : position;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            // Each event is offered to the listeners anew; in the library, once a listener
            // intercepts, the rest of that gesture goes straight to it.
            if (listener.onInterceptTouchEvent(this, e)) {
                listener.onTouchEvent(this, e);
                return true;
            }
        }
        super.dispatchTouchEvent(e);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Lays the rows out again from the current data. */
        public final void notifyDataSetChanged() {
            RecyclerView rv = recyclerView;
            if (rv == null) {
                return;
            }
            rv.removeAllViews();
            rv.positions.clear();
            for (int position = 0; position < getItemCount(); position++) {
                // Every item gets its own holder at once, with view type 0; the library creates
                // holders only for rows on screen, recycles them and asks getItemViewType.
                VH holder = onCreateViewHolder(rv, 0);
                onBindViewHolder(holder, position);
                rv.addView(holder.itemView);
                rv.positions.put(holder.itemView, position);
            }
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

/*
 * Stand-in for the Android support library's LinearLayoutManager
 * (android.support.v7.widget.LinearLayoutManager): the RecyclerView stand-in always lays out
 * its rows vertically, so this only marks that choice.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}

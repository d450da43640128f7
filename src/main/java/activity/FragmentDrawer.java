/*
 * Navigation drawer fragment. onCreate copies the string-array labels into a static field, and
 * onCreateView builds one NavItem per label for a RecyclerView, routing touches through
 * RecyclerTouchListener to a DrawerTouchListener bound to this fragment. The host activity calls
 * setUp after the fragment's view exists to install the drawer toggle. setNavigationListener
 * stores a RecyclerTapListener in a package-visible field.
 */
package activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adapter.NavDrawerAdapter;
import id.sorotid.www.R;
import model.NavItem;

public class FragmentDrawer extends android.support.v4.app.Fragment {

    android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;
    private RecyclerView drawerRecycler;
    private NavDrawerAdapter adapter;
    /**
     * Static, so it is shared by every instance. It stays null until onCreate of some instance has
     * run.
     */
    private static String[] drawerLabels = null;
    View containerView;
    RecyclerTapListener navigationListener;
    private static String TAG = FragmentDrawer.class.getSimpleName();

    public FragmentDrawer() {
    }


    /**
     * Builds one NavItem per label, keeping array order; for example three labels give three
     * items. It throws NullPointerException if called before drawerLabels is filled.
     */
    public static List buildDrawerItems() {
        List items = new ArrayList<>();
        for (int i = 0; i < drawerLabels.length; i++) {
            NavItem navItem = new NavItem();
            navItem.setTitle(drawerLabels[i]);
            items.add(navItem);
        }
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerRecycler = (RecyclerView) layout.findViewById(R.id.drawerList);
        adapter = new NavDrawerAdapter(getActivity(), buildDrawerItems());
        drawerRecycler.setAdapter(adapter);
        drawerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerRecycler.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), drawerRecycler, new DrawerTouchListener(this)));
        return layout;
    }



    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        // The container is looked up in the activity's layout, so the fragment must be attached
        // (getActivity non-null) when setUp runs.
        containerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerToggle = new DrawerToggle(this,getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close, toolbar);
        this.drawerLayout.setDrawerListener(drawerToggle);
        // Posting defers DrawerSyncRunnable to a later turn of the UI thread's queue instead of
        // running it inside setUp.
        drawerLayout.post(new DrawerSyncRunnable(this));

    }

    public void setNavigationListener(RecyclerTapListener listener){
        this.navigationListener = listener;
    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLabels = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
    }
}

/*
 * Exercises MainActivity's drawer, toolbar toggle, report button and map entry with user 2 signed
 * in. toggle clicks every ImageButton in the toolbar, then lets pending work run. touchRow sends a
 * real down and up pair to a drawer row with a chosen hold time, so a tap and a long press differ
 * only in that delay. The tests read which fragment sits in container_body and whether the drawer
 * view is visible.
 */
package activity;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import activity.maps.MapsActivity;

import helper.sorot.CircularNetworkImageView;

import id.sorotid.www.R;

import main.sorotid.CategoryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppRule;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The drawer header needs a signed-in user to show, so each test signs in before the activity
     * is built.
     */
    private MainActivity open() {
        AppRule.signIn("2");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The fragment now in container_body, which is the screen the drawer last switched to.
     */
    private Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.container_body);
    }

    private View drawer(MainActivity main) {
        return main.findViewById(R.id.fragment_navigation_drawer);
    }

    private void toggle(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toggle isn't looked up by id: every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The condition is true at once, so this call runs for what waitFor does before its check,
        // not to wait for a state.
        AppRule.waitFor(() -> true);
    }

    /** A finger on the drawer's row, held for the given time before it lifts. */
    private void touchRow(MainActivity main, int position, long holdMillis) {
        RecyclerView list = main.findViewById(R.id.drawerList);
        View row = list.getChildAt(position);
        // getLeft and getTop are relative to the list, so the center point is in the coordinates
        // dispatchTouchEvent on the list expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share this down time; the up time is read after idling, so the gap between
        // them equals holdMillis.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the main looper's clock forward by the hold lets a long-press timer fire; with 0
        // no time passes and the pair is a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        AppRule.waitFor(() -> true);
    }

    @Test
    public void drawerTapShowsItsScreenAndHeaderHoldsTheUser() {
        MainActivity main = open();
        TextView name = main.findViewById(R.id.user_name);
        // The header name is filled in after a load, so the test waits until it has text.
        AppRule.waitFor(() -> name.getText().length() > 0);
        assertEquals("Sari Wulandari", name.getText().toString());
        CircularNetworkImageView photo = main.findViewById(R.id.profile_image);
        // Only the end of the URL is checked, so the host part can change.
        assertTrue(photo.getImageURL(), photo.getImageURL().endsWith("/sari.jpg"));
        assertTrue(shown(main) instanceof LaporanFragment);

        toggle(main);
        assertEquals(View.VISIBLE, drawer(main).getVisibility());
        String labels = AppRule.describe(main.findViewById(R.id.drawerList));
        // Four entries in this order, so the touchRow positions below map as 1 Channel, 2 Profil
        // and 3 Peta.
        assertEquals("TextView: Laporan\nTextView: Channel\nTextView: Profil\nTextView: Peta\n", labels);
        // A zero hold is a tap: it swaps the fragment and closes the drawer.
        touchRow(main, 1, 0);
        assertTrue(shown(main) instanceof ChannelFragment);
        assertEquals(View.GONE, drawer(main).getVisibility());
    }

    @Test
    public void toggleClosesDrawerLongPressDoesNothingReportButtonAndMapOpen() {
        MainActivity main = open();
        // Two toggles in a row open the drawer and then close it.
        toggle(main);
        toggle(main);
        assertEquals(View.GONE, drawer(main).getVisibility());

        toggle(main);
        // Held for 2000 ms, the touch on the Profil row is a long press: the screen stays the feed
        // and the drawer stays open.
        touchRow(main, 2, 2000);
        assertTrue(shown(main) instanceof LaporanFragment);
        assertEquals(View.VISIBLE, drawer(main).getVisibility());

        // Peta starts MapsActivity instead of swapping a fragment.
        touchRow(main, 3, 0);
        assertEquals(MapsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_lapor).performClick();
        // The report button starts CategoryFragment by its class name; the null check after it
        // shows nothing else was started.
        assertEquals(CategoryFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

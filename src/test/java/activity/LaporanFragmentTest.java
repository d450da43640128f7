/*
 * Robolectric tests that drive the report feed, the fragment MainActivity shows in container_body,
 * against the server data the tests run with. openFeed signs a user in and builds the activity.
 * rowAt scrolls the list, runs the main looper so the scroll listener fires, and waits for any
 * page load to end. The tests check the first page of five, the second page fetched when the last
 * row is reached, the photo hidden on a recycled row, a pull that clears and reloads from page
 * one, and the server's error shown for an unknown user.
 */
package activity;

import android.os.Looper;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;

import id.sorotid.www.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report feed, first screen of MainActivity: pages of 5 on scroll, pull to refresh, the server's error. */
@RunWith(RobolectricTestRunner.class)
public class LaporanFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Signs the user in before the activity is built, so MainActivity starts with a session; the
     * cast assumes the fragment in container_body is the feed.
     */
    private static LaporanFragment openFeed(String userId) {
        AppRule.signIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (LaporanFragment) main.getFragmentManager().findFragmentById(R.id.container_body);
    }

    /** Scrolls the feed to a row and gives the row the screen shows at the top. */
    private static View rowAt(LaporanFragment feed, int position) {
        feed.listView.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle(); // lays the list out: its scroll listener runs
        // Waits out any page load the scroll started, so the returned row holds loaded data.
        AppRule.waitFor(() -> !feed.refreshLayout.isRefreshing());
        // getChildAt(0) is the top visible row, not adapter position 0: after setSelection(5) it
        // is the view for item 5.
        return feed.listView.getChildAt(0);
    }

    /**
     * Gives the URL the row's image view was last told to load; the id must name a
     * NetworkImageView or the cast fails.
     */
    private static String image(View row, int id) {
        return ((NetworkImageView) row.findViewById(id)).getImageURL();
    }

    @Test
    public void feedPagesOnScrollAndReloadsOnPull() {
        LaporanFragment feed = openFeed("1");
        // Waiting on the count and the spinner together keeps the test from reading the list while
        // a refresh is still running.
        AppRule.waitFor(() -> feed.items.size() == 5 && !feed.refreshLayout.isRefreshing());
        View first = feed.listView.getChildAt(0);
        // The dump fixes the order of the row's text views, so adding or moving one in the row
        // layout breaks this string.
        assertEquals("TextView: Budi Santoso\nTextView: [null]\nTextView: Usulan taman bermain\n"
                + "TextView: Mohon dibangun taman bermain anak di RW 05.\nTextView: 0 views\nTextView: 0\nTextView: [null]\n",
                AppRule.describe(first));
        assertEquals("http://reports.example/assets/images/profile/budi.jpg", image(first, R.id.img_profile_laporan));
        assertEquals("http://reports.example/assets/images/laporan/usulan_taman.jpg", image(first, R.id.img_laporan));

        rowAt(feed, 4); // the last row asks for the next 5
        // Five from the first page plus five from the second.
        assertEquals(10, feed.items.size());
        View noPhoto = rowAt(feed, 5); // a recycled row, its report has no photo
        assertTrue(AppRule.describe(noPhoto), AppRule.describe(noPhoto).contains("Selokan tersumbat"));
        // Recycling the row must reset the photo view to GONE, or it would keep the previous
        // report's image.
        assertEquals(View.GONE, noPhoto.findViewById(R.id.img_laporan).getVisibility());
        String last = AppRule.describe(rowAt(feed, 9));
        // Row 9 is the last of the second page; its view count and the next number are checked as
        // they appear in the dump.
        assertTrue(last, last.contains("Jalan berlubang di depan Gedung Sate\n") && last.contains("12 views\nTextView: 7\n"));

        // Back to the top first, because a swipe refresh only starts when the list can't scroll
        // further up.
        rowAt(feed, 0);
        AppRule.pullDown(feed.refreshLayout);
        // A pull empties the items at once and shows the spinner before the first page comes back.
        assertTrue(feed.items.isEmpty() && feed.refreshLayout.isRefreshing());
        // The reload starts again at page one, so only five items return.
        AppRule.waitFor(() -> feed.items.size() == 5 && !feed.refreshLayout.isRefreshing());
        assertTrue(AppRule.describe(feed.listView.getChildAt(0)).contains("Usulan taman bermain"));
    }

    @Test
    public void serverErrorIsShownAndStopsTheSpinner() {
        // The server doesn't know this user id, so the feed request comes back with an error
        // message.
        LaporanFragment feed = openFeed("99");
        AppRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Pengguna tidak dikenal", ShadowToast.getTextOfLatestToast());
        // The error path must stop the spinner and leave the list with no rows.
        assertFalse(feed.refreshLayout.isRefreshing());
        assertEquals(0, feed.listView.getCount());
    }
}

/*
 * Renders rows from the notification and search adapters inside a Robolectric activity and checks
 * what a person would see on them. Notification rows must show their three texts and an icon
 * drawable and background colour picked by the item's type string. Search rows must show type,
 * author and description, and a row handed back as the convert view must be rebound in place
 * rather than replaced.
 */
package adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import model.NotificationItem;
import model.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import id.sorotid.www.R;
import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void notificationRowsShowTextAndTheIconOfTheirType() {
        NotificationAdapter adapter = new NotificationAdapter(activity, Arrays.asList(
                new NotificationItem("Komentar baru", "Sari menanggapi", "2016-03-01", "comment"),
                new NotificationItem("Tanggapan", "Petugas menjawab", "2016-03-02", "respond")));
        LinearLayout parent = new LinearLayout(activity);
        // A null convertView makes the adapter build a fresh row; a LinearLayout is passed as the
        // parent, which the adapter may need when inflating.
        View comment = adapter.getView(0, null, parent);
        // describe walks the visible views depth-first, one line per TextView, so this string also
        // fixes the order of title, message and date in the row layout.
        assertEquals("TextView: Komentar baru\nTextView: Sari menanggapi\nTextView: 2016-03-01\n", AppRule.describe(comment));
        ImageView icon = (ImageView) comment.findViewById(R.id.notificationImageView);
        assertEquals(R.drawable.ic_comment_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The colour is a full ARGB value with opaque alpha; each type string maps to its own pair
        // of drawable and background colour, as the second row checks.
        assertEquals(0xffff7043, ((ColorDrawable) icon.getBackground()).getColor());
        icon = (ImageView) adapter.getView(1, null, parent).findViewById(R.id.notificationImageView);
        assertEquals(R.drawable.ic_respond_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0xff26a69a, ((ColorDrawable) icon.getBackground()).getColor());
    }

    @Test
    public void searchRowsShowTypeAuthorAndDescriptionReusingTheRow() {
        SearchResultAdapter adapter = new SearchResultAdapter(activity, new ArrayList<>(Arrays.asList(
                new SearchItem("Laporan", "Budi", "Jalan berlubang"),
                new SearchItem("Channel", "Sari", "Kebersihan kota"))));
        View row = adapter.getView(0, null, null);
        // The author text gets a "By, " prefix from the adapter, so "Budi" is shown as "By, Budi".
        assertEquals("TextView: Laporan\nTextView: By, Budi\nTextView: Jalan berlubang\n", AppRule.describe(row));
        // Passing the first row back as convertView must return that same object, and the next
        // describe of it must show the second item's texts.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals("TextView: Channel\nTextView: By, Sari\nTextView: Kebersihan kota\n", AppRule.describe(row));
    }
}

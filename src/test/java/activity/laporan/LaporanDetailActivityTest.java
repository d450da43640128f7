/*
 * Opens LaporanDetailActivity for a report id and waits until its status and first comments have
 * loaded. One test checks the texts shown, the photo and profile image URLs, that only the first
 * five comments appear, and that the comment list is sized to its five rows. The other sends a
 * comment, which finishes the screen and starts a new one for the same report. It then checks that
 * the reloaded list ends with the sent comment.
 */
package activity.laporan;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;

import id.sorotid.www.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A report's detail with its first comments, and a comment sent from it. */
@RunWith(RobolectricTestRunner.class)
public class LaporanDetailActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Status and comments are separate values, so both are waited on before the screen is read.
     */
    private static LaporanDetailActivity open(Intent intent, int comments) {
        LaporanDetailActivity detail = Robolectric.buildActivity(LaporanDetailActivity.class, intent).setup().get();
        AppRule.waitFor(() -> detail.status != null && detail.comments.size() == comments);
        return detail;
    }

    /**
     * Only the report id is passed; the screen loads everything else itself.
     */
    private static Intent report(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), LaporanDetailActivity.class).putExtra("id_laporan", id);
    }

    @Test
    public void detailShowsReportAndItsFirstFiveComments() {
        AppRule.signIn("1");
        LaporanDetailActivity detail = open(report("1"), 5);
        String screen = AppRule.describe(detail.getWindow().getDecorView());
        // Each string spans several text views, so it also checks their order on screen.
        for (String shown : new String[]{"Budi Santoso\nTextView: 2016-03-01 08:15:00\nTextView: Jalan berlubang di depan Gedung Sate\n"
                + "TextView: Infrastruktur\nTextView: status : Selesai\nTextView: Lubang besar di jalan depan Gedung Sate",
                "Betul, kemarin saya hampir jatuh di situ.", "Andi Pratama\nTextView: 2016-03-02 13:45:00\nTextView: Laporan sudah diteruskan"}) {
            assertTrue(screen, screen.contains(shown));
        }
        assertFalse(screen, screen.contains("Terima kasih atas tindak lanjutnya.")); // the 6th comment
        NetworkImageView photo = detail.findViewById(R.id.img_aspirasi);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals("http://reports.example/assets/images/laporan/jalan_rusak_01.jpg", photo.getImageURL());
        assertEquals("http://reports.example/assets/images/profile/budi.jpg",
                ((NetworkImageView) detail.findViewById(R.id.img_propict)).getImageURL());
        // The last row's bottom equals the list's height only when the list is sized to hold every
        // row, with none left to scroll to.
        ListView list = detail.commentListView; // fitted: all 5 rows, ending at its bottom
        assertEquals(5, list.getChildCount());
        assertEquals(list.getHeight(), list.getChildAt(4).getBottom());
    }

    @Test
    public void sentCommentReloadsTheScreenWithIt() {
        AppRule.signIn("2");
        LaporanDetailActivity detail = open(report("3"), 2);
        detail.commentInput.setText("Di ujung jalan juga gelap.");
        detail.sendButton.performClick();
        // Sending finishes this screen instead of updating it in place.
        AppRule.waitFor(detail::isFinishing);
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(LaporanDetailActivity.class.getName(), again.getComponent().getClassName());
        // The restarted screen holds three comments: the two already there and the new one at
        // index 2.
        LaporanDetailActivity reloaded = open(again, 3);
        String row = AppRule.describe(reloaded.commentListView.getChildAt(2));
        assertTrue(row, row.startsWith("TextView: Sari Wulandari\n") && row.endsWith("TextView: Di ujung jalan juga gelap.\n"));
    }
}

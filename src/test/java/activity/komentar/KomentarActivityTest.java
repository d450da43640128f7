/*
 * Tests a report's comment list in KomentarActivity, which loads comments in pages of 5 when the
 * last row is reached and starts again at page one after an add or a pull. open waits for a given
 * count with no refresh running. addThroughDialog fills in and sends the add dialog, then waits
 * for the toast and the reloaded count. rowsFrom scrolls and dumps the visible rows. Server data
 * changes within a test, so the counts follow from its start: report 1 has 7 comments and report 3
 * has 2.
 */
package activity.komentar;

import activity.LaporActivityTest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import id.sorotid.www.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A report's comments, 5 at a time, and a comment added through the dialog. */
@RunWith(RobolectricTestRunner.class)
public class KomentarActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Each open signs in user 2, so comments sent from the screen are posted as that user.
     */
    private static KomentarActivity open(String reportId, int comments) {
        AppRule.signIn("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KomentarActivity.class).putExtra("id_laporan", reportId);
        KomentarActivity screen = Robolectric.buildActivity(KomentarActivity.class, intent).setup().get();
        // Waiting on both conditions keeps the test from returning in the middle of a refresh with
        // a partial page.
        AppRule.waitFor(() -> screen.comments.size() == comments && !screen.refreshLayout.isRefreshing());
        return screen;
    }

    private static void addThroughDialog(KomentarActivity screen, String text, int reloaded) {
        screen.findViewById(R.id.btn_tambah_komentar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtKomentar)).setText(text);
        dialog.findViewById(R.id.btn_tambah).performClick();
        // Sending closes the dialog at once, before the server answers.
        assertFalse(dialog.isShowing());
        // reloaded is the count the list holds after it restarts at page one; the toast and the
        // count are waited on together.
        AppRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && screen.comments.size() == reloaded);
        assertEquals("Komentar berhasil ditambahkan", ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls to a row and gives the rows the list shows. */
    private static String rowsFrom(KomentarActivity screen, int position) {
        screen.commentList.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle(); // lays the list out: its scroll listener runs
        // Waits out any page load the scroll started.
        AppRule.waitFor(() -> !screen.refreshLayout.isRefreshing());
        return AppRule.describe(screen.commentList);
    }

    @Test
    public void commentAddedThroughDialogIsListedAfterReload() {
        // Report 3's two comments fit on one page; after one is added the reload shows three.
        KomentarActivity screen = open("3", 2);
        addThroughDialog(screen, "Sekarang sudah menyala.", 3);
        AppRule.waitFor(() -> !screen.refreshLayout.isRefreshing());
        String rows = AppRule.describe(screen.commentList);
        // The new comment ends the list, so comments are listed oldest first.
        assertTrue(rows, rows.startsWith("TextView: Sari Wulandari\nTextView: 2016-03-03 18:30:00\nTextView: Di sebelahnya juga mati.\n")
                && rows.contains("Petugas akan mengecek lokasi.\nTextView: Sari Wulandari\n")
                && rows.endsWith("TextView: Sekarang sudah menyala.\n"));
    }

    @Test
    public void lastRowLoadsNextPageAlsoAfterReload() {
        // Report 1 opens with 5 of its 7 comments.
        KomentarActivity screen = open("1", 5);
        rowsFrom(screen, 4);
        // Reaching row 4 fetched the second page, so the count is 5 + 2 = 7.
        assertEquals(7, screen.commentList.getCount());
        addThroughDialog(screen, "Ditambal lagi minggu ini.", 5); // the list reloads from the start
        // The reload put the list back to 5, and the next page now brings 3, giving 8: the reload
        // resets paging instead of leaving it at its old end.
        rowsFrom(screen, 4);
        assertEquals(8, screen.commentList.getCount());
        assertTrue(rowsFrom(screen, 7).endsWith("TextView: Ditambal lagi minggu ini.\n"));
    }

    @Test
    public void pullReloadsFromTheFirstPage() throws Exception {
        KomentarActivity screen = open("1", 5);
        rowsFrom(screen, 4);
        assertEquals(7, screen.commentList.getCount());
        LaporActivityTest.post("add_komentar", "id_laporan=1&user_id=3&deskripsi_komentar=Sudah+rata+lagi."); // meanwhile, on the server
        rowsFrom(screen, 0);
        AppRule.pullDown(screen.refreshLayout);
        // A pull empties the list at once and shows the spinner.
        assertTrue(screen.comments.isEmpty() && screen.refreshLayout.isRefreshing());
        AppRule.waitFor(() -> !screen.refreshLayout.isRefreshing());
        // Only page one is shown after the pull, though 8 comments now exist.
        assertEquals(5, screen.commentList.getCount());
        rowsFrom(screen, 4);
        // Scrolling to row 4 loads the second page, so row 7 exists and holds the comment posted
        // on the server.
        assertTrue(rowsFrom(screen, 7).endsWith("TextView: Sudah rata lagi.\n"));
    }
}

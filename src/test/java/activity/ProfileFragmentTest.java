/*
 * Drives the profile screen, drawer entry 2 of MainActivity. openProfile calls onTap directly,
 * runs the fragment transaction at once, and waits for one field to show an expected text. The
 * tests edit one field through ProfileDetailActivity and read the saved value back after reopening
 * the profile. They also sign out, and open the profile after the session has ended, which must go
 * to LoginActivity with no profile loaded.
 */
package activity;

import android.content.Intent;
import android.widget.TextView;

import activity.profile.ProfileDetailActivity;

import helper.sorot.SessionManager;

import main.sorotid.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.sorotid.www.R;
import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Waiting for a known value, not just any text, ties the return to the profile load having
     * finished.
     */
    private static TextView openProfile(MainActivity main, int field, String shown) {
        // A null view is enough here: position 2 alone picks the profile screen.
        main.onTap(null, 2);
        // onTap's fragment transaction is committed later by default; running it now puts the
        // fields in the view tree before findViewById.
        main.getFragmentManager().executePendingTransactions();
        TextView text = (TextView) main.findViewById(field);
        AppRule.waitFor(() -> text.getText().toString().equals(shown));
        return text;
    }

    @Test
    public void editAFieldAndReadItBack() {
        AppRule.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the ktp field shows its first value, which the edit screen must also show.
        openProfile(main, R.id.edt_ktp, "Belum diisi");
        assertEquals("budi", ((TextView) main.findViewById(R.id.edt_username)).getText().toString());
        assertEquals("Wiraswasta", ((TextView) main.findViewById(R.id.edt_pekerjaan)).getText().toString());

        // Tapping the row starts the editor with the field's key in the "field" extra.
        main.findViewById(R.id.linear_ktp).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals("ktp", edit.getStringExtra("field"));
        // The editor is built from the captured intent, so it gets the same extras.
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class, edit).setup().get();
        assertEquals("ktp", ((TextView) detail.findViewById(R.id.txtJudul)).getText().toString());
        TextView value = (TextView) detail.findViewById(R.id.edtValue);
        assertEquals("Belum diisi", value.getText().toString());
        value.setText("3273011204850001");
        detail.findViewById(R.id.btnSave).performClick();
        // The save goes to the server, and the test waits for its confirmation toast before
        // reopening.
        AppRule.waitFor(() -> "Data berhasil diperbarui".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening fetches the profile again, so the new value shows only if the server stored
        // it.
        openProfile(main, R.id.edt_ktp, "3273011204850001");
    }

    @Test
    public void signOutClearsSessionAndOpensLogin() {
        AppRule.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openProfile(main, R.id.edt_nama, "Budi Santoso");
        // Clears the activities started during setup, so the next one read is the one sign-out
        // starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_signout).performClick();
        // A new SessionManager on the same context sees the logged-out state.
        assertFalse(new SessionManager(main).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileOpenedAfterTheSessionEndedGoesToLogin() {
        AppRule.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new SessionManager(main).logoutUser(); // the session ends meanwhile
        main.onTap(null, 2);
        main.getFragmentManager().executePendingTransactions();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes itself after starting login.
        assertTrue(main.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty()); // no profile is loaded
    }
}

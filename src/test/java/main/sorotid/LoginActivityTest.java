/*
 * Drives the login screen against the local test server that AppRule starts, typing credentials
 * and pressing the button, then running the main looper until the asynchronous reply has been
 * handled. A correct password must start MainActivity, finish the login screen and store a
 * logged-in session with the user's id. A wrong password must show the server's message as a toast
 * and leave the screen open with no session.
 */
package main.sorotid;

import activity.MainActivity;

import android.content.Intent;
import android.widget.EditText;

import helper.sorot.SessionManager;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Starts the server before each test from the sorot.server.port and sorot.server.seed system
     * properties and stops it afterwards, so every test begins from the same seed data.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns as soon as the button is clicked, without waiting for the request, so each caller
     * must waitFor the outcome it expects.
     */
    private LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void signingInOpensMainAndKeepsUserId() {
        LoginActivity login = signIn("sari", "sari456");
        // peek leaves the intent queued, so the getNextStartedActivity call below still receives
        // it.
        AppRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        SessionManager session = new SessionManager(login);
        assertTrue(session.isLoggedIn());
        // The id is the one the server's seed data gives this user, stored by SessionManager as a
        // string.
        assertEquals("2", session.getUserId());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = signIn("sari", "budi123");
        AppRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Username atau password salah", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started after the failed login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(new SessionManager(login).isLoggedIn());
    }
}

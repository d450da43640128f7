/*
 * Finds the app's launcher activity through the package manager instead of naming a class, starts
 * it with no one signed in, and checks that it finishes and starts LoginActivity. The login screen
 * is then built from that intent, and its text must contain "Login".
 */
package activity;

import android.app.Activity;
import android.content.Intent;

import main.sorotid.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The README's start command: the launcher, signed out, opens the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void launcherSignedOutOpensSignIn() throws Exception {
        // Gives the intent for the manifest's launcher entry; it is null if the package has none.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("id.sorotid.www");
        // asSubclass throws at once if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        // With no session the launcher finishes itself during setup.
        assertTrue(main.isFinishing());

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed, so the login screen gets the same extras as in the app.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        String screen = AppRule.describe(login.getWindow().getDecorView());
        // Prints the login screen's text to the test output; the assertion below doesn't depend on
        // it.
        System.out.println("== " + login.getClass().getSimpleName() + "\n" + screen);
        assertTrue(screen, screen.contains("Login"));
    }
}

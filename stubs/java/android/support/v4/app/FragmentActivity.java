/*
 * Stand-in for the Android support library's FragmentActivity: a framework Activity whose
 * support fragment manager finds the framework fragments by id.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call; the library keeps one manager.
        return new FragmentManager(getFragmentManager());
    }

    /** The support FragmentManager: finds a fragment by id. */
    public static class FragmentManager {
        private final android.app.FragmentManager manager;

        FragmentManager(android.app.FragmentManager manager) {
            this.manager = manager;
        }

        public Fragment findFragmentById(int id) {
            return (Fragment) manager.findFragmentById(id);
        }
    }
}

/*
 * Stand-in for the Android support library's FragmentActivity: a framework Activity whose
 * fragment manager ("h()", getSupportFragmentManager) finds the framework fragments by id.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager */
    public FragmentManager h() {
        return new FragmentManager(getFragmentManager());
    }

    /** The support FragmentManager: finds a fragment by id ("a(int)", findFragmentById). */
    public static class FragmentManager {
        private final android.app.FragmentManager manager;

        FragmentManager(android.app.FragmentManager manager) {
            this.manager = manager;
        }

        public o a(int id) {
            return (o) manager.findFragmentById(id);
        }
    }
}

/*
 * Stand-in for the Android support library's AppCompatActivity (android.support.v7.app.AppCompatActivity).
 * It hands on to the framework Activity's action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // A new wrapper on each call, unlike the library.
        return new ActionBar(getActionBar());
    }
}

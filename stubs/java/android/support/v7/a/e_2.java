/*
 * Stand-in for the Android support library's AppCompatActivity (android.support.v7.app.AppCompatActivity,
 * named "e_2" by the decompiled callers). It hands on to the framework Activity's action bar.
 */
package android.support.v7.a;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class e_2 extends FragmentActivity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public ActionBar i() {
        return new ActionBar(getActionBar());
    }
}

/*
 * Stand-in for the Android support library's ActionBar (android.support.v7.app.ActionBar),
 * handing on to the framework android.app.ActionBar (ignored when there is none).
 */
package android.support.v7.a;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setHomeButtonEnabled */
    public void a(boolean enabled) {
        if (bar != null) {
            bar.setHomeButtonEnabled(enabled);
        }
    }

    /** setDisplayHomeAsUpEnabled */
    public void b(boolean enabled) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** setDisplayShowHomeEnabled */
    public void c(boolean enabled) {
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(enabled);
        }
    }
}

/*
 * Stand-in for the Android support library's ActionBar (android.support.v7.app.ActionBar),
 * handing on to the framework android.app.ActionBar (ignored when there is none).
 */
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setHomeButtonEnabled(boolean enabled) {
        if (bar != null) {
            bar.setHomeButtonEnabled(enabled);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        if (bar != null) {
            bar.setDisplayShowHomeEnabled(enabled);
        }
    }
}

/*
 * Stand-in for the Android support library's Fragment (android.support.v4.app.Fragment):
 * the framework's android.app.Fragment under the support library's name.
 */
package android.support.v4.app;

/**
 * Unlike the library's, this extends the framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}

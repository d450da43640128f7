/*
 * Volley error callback tied to a MainActivity; its handler body is empty, so a failed request's
 * error is dropped.
 */
package activity;

class ProfileErrorListener implements com.android.volley.Response.ErrorListener {

    final MainActivity mainActivity;

    ProfileErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}

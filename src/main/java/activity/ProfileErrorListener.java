package activity;

class ProfileErrorListener implements com.android.volley.u {

    final MainActivity mainActivity;

    ProfileErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(com.android.volley.aa error) {
    }
}

package activity.maps;

import android.view.View;

class FitToScreenListener implements View.OnClickListener {
    final MapsActivity activity;

    FitToScreenListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fitMarkersToScreen();
    }
}

// Stand-in for Google Maps' UiSettings (real name UiSettings): keeps the flag, no drawing.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}

// Stand-in for Google Maps' CameraUpdateFactory (real name CameraUpdateFactory); no drawing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centre on the bounds at the largest zoom (2..21) that fits them in the viewport minus padding px. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}

// Stand-in for Google Maps' VisibleRegion (real name VisibleRegion): e = latLngBounds the viewport covers.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds e;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.e = latLngBounds;
    }
}

// Stand-in for Google Maps' VisibleRegion (real name VisibleRegion): the bounds the viewport covers.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}

// Stand-in for Google Maps' Projection (real name Projection): a() = getVisibleRegion of the current camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion region;

    Projection(VisibleRegion region) {
        this.region = region;
    }

    /** getVisibleRegion */
    public VisibleRegion a() {
        return region;
    }
}

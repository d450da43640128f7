// Stand-in for Google Maps' Projection (real name Projection): the visible region of the current camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion region;

    Projection(VisibleRegion region) {
        this.region = region;
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }
}

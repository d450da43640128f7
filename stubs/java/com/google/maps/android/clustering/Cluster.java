// Stand-in for android-maps-utils' Cluster (real name Cluster): b() = getItems, c() = getSize.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
    Collection b();

    int c();

    LatLng getPosition();
}

// Stand-in for android-maps-utils' Cluster (real name Cluster): its items and their count.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
    Collection getItems();

    int getSize();

    LatLng getPosition();
}

// Stand-in for android-maps-utils' clustering Algorithm (real name Algorithm). Real clustering.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

public interface Algorithm {
    void addItem(ClusterItem item);

    void clearItems();

    Collection getItems();

    Set<? extends Cluster> getClusters(double zoom);
}

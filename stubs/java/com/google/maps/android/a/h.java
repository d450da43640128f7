// Stand-in for android-maps-utils' ClusterManager.OnClusterItemInfoWindowClickListener (obfuscated "h").
package com.google.maps.android.a;

import com.google.maps.android.clustering.ClusterItem;

public interface h {
    boolean a(ClusterItem item);
}

// Stand-in for android-maps-utils' ClusterManager.OnClusterItemClickListener (obfuscated "g").
package com.google.maps.android.a;

import com.google.maps.android.clustering.ClusterItem;

public interface g {
    boolean a(ClusterItem item);
}

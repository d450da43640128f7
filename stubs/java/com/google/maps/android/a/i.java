// Stand-in for android-maps-utils' item info-window click listener (obfuscated "i").
package com.google.maps.android.a;

import com.google.maps.android.clustering.ClusterItem;

public interface i {
    boolean a(ClusterItem item);
}

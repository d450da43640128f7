// Stand-in for android-maps-utils' ClusterItem (real name ClusterItem): a() = getPosition.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng a();
}

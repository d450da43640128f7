// Stand-in for android-maps-utils' DefaultClusterRenderer (real name DefaultClusterRenderer): puts one marker per
// cluster (size >= 2) or per lone item on the GoogleMap stand-in, without drawing or animation.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer {
    private final GoogleMap map;
    private final Map<Marker, Cluster> markerToCluster = new IdentityHashMap<>();
    private final Map<Marker, ClusterItem> markerToItem = new IdentityHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
    }

    /** Replaces the markers rendered before with markers for these clusters. */
    public void onClustersChanged(Set<? extends Cluster> clusters) {
        for (Marker m : markerToCluster.keySet()) m.remove();
        for (Marker m : markerToItem.keySet()) m.remove();
        markerToCluster.clear();
        markerToItem.clear();
        for (Cluster cluster : clusters) {
            // Two or more items make a cluster marker here; the real renderer needs more than
            // four.
            if (cluster.getSize() >= 2) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                markerToCluster.put(map.addMarker(options), cluster);
            } else {
                for (Object o : cluster.getItems()) {
                    ClusterItem item = (ClusterItem) o;
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    markerToItem.put(map.addMarker(options), item);
                }
            }
        }
    }

    /** The cluster a marker stands for, or null. */
    public Cluster getCluster(Marker marker) {
        return markerToCluster.get(marker);
    }

    /** The single item a marker stands for, or null. */
    public ClusterItem getClusterItem(Marker marker) {
        return markerToItem.get(marker);
    }
}

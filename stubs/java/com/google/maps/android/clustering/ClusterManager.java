// Stand-in for android-maps-utils' ClusterManager (real name ClusterManager): real clustering, done at once
// (no background task); routes marker clicks to the cluster / item click listeners.
// a(g) / a(h) / a(i) set the item click / info-window click listeners.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.a.g;
import com.google.maps.android.a.h;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class ClusterManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraChangeListener {
    public interface OnClusterClickListener {
        boolean onClusterClick(Cluster cluster);
    }

    private final GoogleMap map;
    private DefaultClusterRenderer renderer;
    private Algorithm algorithm = new NonHierarchicalDistanceBasedAlgorithm();
    private OnClusterClickListener clusterClickListener;
    private g itemClickListener;
    private h itemInfoWindowClickListener;
    private com.google.maps.android.a.i itemInfoWindowLongClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer renderer) {
        this.renderer = renderer;
    }

    public DefaultClusterRenderer getRenderer() {
        return renderer;
    }

    /** Keeps the items already added. */
    public void setAlgorithm(Algorithm algorithm) {
        for (Object item : this.algorithm.getItems()) algorithm.addItem((ClusterItem) item);
        this.algorithm = algorithm;
    }

    public void a(g listener) {
        itemClickListener = listener;
    }

    /**
     * This listener is only stored; no info-window click reaches it here.
     */
    public void a(h listener) {
        itemInfoWindowClickListener = listener;
    }

    public void a(com.google.maps.android.a.i listener) {
        itemInfoWindowLongClickListener = listener;
    }

    public void setOnClusterClickListener(OnClusterClickListener listener) {
        clusterClickListener = listener;
    }

    public void addItem(ClusterItem item) {
        algorithm.addItem(item);
    }

    /** Re-clusters at the map's current zoom and hands the clusters to the renderer. */
    public void cluster() {
        renderer.onClustersChanged(algorithm.getClusters(map.getCameraPosition().zoom));
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        cluster();
    }

    /** A cluster's marker goes to the cluster listener, an item's marker to the g listener. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster cluster = renderer.getCluster(marker);
        if (cluster != null) return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        ClusterItem item = renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.a(item);
    }
}

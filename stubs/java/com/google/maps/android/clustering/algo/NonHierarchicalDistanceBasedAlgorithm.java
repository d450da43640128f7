// Stand-in for android-maps-utils' NonHierarchicalDistanceBasedAlgorithm (real name): real clustering.
// Each not-yet-visited item (in insertion order) gathers the items within 100 px (a square of that side
// centred on it, at the integer zoom, in Web-Mercator world coordinates); an item already in a cluster moves
// only if this cluster's centre is at least as close. The cluster position is the first item's position.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm implements Algorithm {
    private static final int MAX_DISTANCE_AT_ZOOM = 100;
    private final Set<ClusterItem> items = new LinkedHashSet<>();

    @Override
    public void addItem(ClusterItem item) {
        items.add(item);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public Collection getItems() {
        return Collections.unmodifiableCollection(new ArrayList<>(items));
    }

    @Override
    public Set<? extends Cluster> getClusters(double zoom) {
        double half = MAX_DISTANCE_AT_ZOOM / Math.pow(2, (int) zoom) / 256 / 2;
        List<ClusterItem> all = new ArrayList<>(items);
        int n = all.size();
        double[] xs = new double[n], ys = new double[n];
        for (int k = 0; k < n; k++) {
            LatLng p = all.get(k).getPosition();
            xs[k] = p.longitude / 360 + 0.5;
            double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, p.latitude))));
            ys[k] = 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }
        Set<StaticCluster> clusters = new LinkedHashSet<>();
        Set<Integer> visited = new HashSet<>();
        Map<Integer, Double> distanceTo = new HashMap<>();
        Map<Integer, StaticCluster> clusterOf = new HashMap<>();
        for (int c = 0; c < n; c++) {
            if (visited.contains(c)) continue;
            List<Integer> near = new ArrayList<>();
            for (int k = 0; k < n; k++) {
                if (Math.abs(xs[k] - xs[c]) <= half && Math.abs(ys[k] - ys[c]) <= half) near.add(k);
            }
            StaticCluster cluster = new StaticCluster(all.get(c).getPosition());
            clusters.add(cluster);
            for (int k : near) {
                double d = (xs[k] - xs[c]) * (xs[k] - xs[c]) + (ys[k] - ys[c]) * (ys[k] - ys[c]);
                Double existing = distanceTo.get(k);
                if (existing != null) {
                    if (existing < d) continue;
                    clusterOf.get(k).items.remove(all.get(k));
                }
                distanceTo.put(k, d);
                cluster.items.add(all.get(k));
                clusterOf.put(k, cluster);
            }
            visited.addAll(near);
        }
        clusters.removeIf(cl -> cl.items.isEmpty());
        return clusters;
    }

    private static final class StaticCluster implements Cluster {
        final LatLng position;
        final List<ClusterItem> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public Collection getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String toString() {
            return "Cluster{position=" + position + ", items=" + items + "}";
        }
    }
}

package activity.maps;

import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;

class ClusterClickListener implements ClusterManager.OnClusterClickListener {
    final MapsActivity activity;

    ClusterClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClusterClick(Cluster myCluster) {

        Double latCheck = null;
        Double longCheck = null;
        Boolean areAllSameLocation = true;

        for (ClusterItem clusterItem : (Collection<ClusterItem>) myCluster.getItems()) {
            if (latCheck == null && longCheck == null) {
                latCheck = clusterItem.getPosition().latitude;
                longCheck = clusterItem.getPosition().longitude;
            } else if ((clusterItem.getPosition().latitude != latCheck) ||
                    (clusterItem.getPosition().longitude != longCheck)) {
                areAllSameLocation = false;
            }
        }

        if (areAllSameLocation) {
            Log.d("manualBreakDown", "Open List of Data");
        } else {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem clusterItem : (Collection<ClusterItem>) myCluster.getItems()) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds bounds = builder.build();
            activity.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), null);
        }

        return true;
    }

}

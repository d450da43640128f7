package activity.maps;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final MapsActivity activity;

    CameraChangeListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        activity.clusterManager.onCameraChange(cameraPosition);

        LatLngBounds curScreen = activity.map.getProjection().getVisibleRegion().latLngBounds;

        LatLng northeasCorner = curScreen.northeast;
        Double latNorth = northeasCorner.latitude;
        Double lonEast = northeasCorner.longitude;

        LatLng southwestCorner = curScreen.southwest;
        Double latSouth = southwestCorner.latitude;
        Double lonWest = southwestCorner.longitude;

        Log.d("Boundary : ", latNorth + ", " + lonEast + " to " + latSouth + ", " + lonWest);

        Log.d("Lat Gap : ", String.valueOf(latNorth - latSouth));
        Log.d("Lon Gap : ", String.valueOf(lonEast - lonWest));
    }
}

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

        LatLngBounds curScreen = activity.map.e().a().e;

        LatLng northeasCorner = curScreen.b;
        Double latNorth = northeasCorner.a;
        Double lonEast = northeasCorner.b;

        LatLng southwestCorner = curScreen.a;
        Double latSouth = southwestCorner.a;
        Double lonWest = southwestCorner.b;

        Log.d("Boundary : ", latNorth + ", " + lonEast + " to " + latSouth + ", " + lonWest);

        Log.d("Lat Gap : ", String.valueOf(latNorth - latSouth));
        Log.d("Lon Gap : ", String.valueOf(lonEast - lonWest));
    }
}

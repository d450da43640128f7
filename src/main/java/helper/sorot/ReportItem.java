package helper.sorot;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ReportItem implements ClusterItem {
    private final String id;
    private final String title;
    private final LatLng position;

    public ReportItem(String id, String title, double lat, double lon, String pic) {
        this.id = id;
        this.title = title;
        this.position = new LatLng(lat, lon);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}

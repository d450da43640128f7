package activity.maps;

import activity.laporan.LaporanDetailActivity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.a.g;
import com.google.maps.android.a.h;
import com.google.maps.android.a.i;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.ReportItem;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MapsActivity extends FragmentActivity
        implements g, h, i {

    private SessionManager sessionManager;
    private Button fitToScreenButton;

    GoogleMap map;
    ClusterManager clusterManager = null;
    private Algorithm clusterAlgorithm;

    private void initMap() {
        if (map == null) {
            // try to get a handle to the GoogleMap object
            map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            if (map != null) {
                // success! do something with the map here
                setupMapView();
            }
        }
    }

    private void setupMapView() {
        // initialise the map controls
        fitToScreenButton = (Button) findViewById(R.id.buttonFitToScreen);
        fitToScreenButton.setOnClickListener(new FitToScreenListener(this));

        map.getUiSettings().setZoomControlsEnabled(true);
        map.setMyLocationEnabled(true);
        setupClusterManager();
    }

    private void setupClusterManager() {
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        clusterManager = new ClusterManager(this, map);
        clusterManager.setRenderer(new ReportClusterRenderer(this));

        clusterAlgorithm = new NonHierarchicalDistanceBasedAlgorithm();
        clusterManager.setAlgorithm(clusterAlgorithm);

        clusterManager.a((g) this);
        clusterManager.a((h) this);
        clusterManager.a((i) this);
        map.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(new ClusterClickListener(this));

        loadReports();
    }

    // Load the items
    private void loadReports() {
        Log.d("user_id", sessionManager.getUserId());
        // Request the reports of the current user
        StringRequest reportsReq = new StringRequest(
                Request.Method.GET,
                ApiUrls.URL_MAP_REPORT + "?user_id=" + sessionManager.getUserId(),
                new ReportsResponseListener(this),
                new ReportsErrorListener(this)
        );

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(reportsReq, "Request map_report");
    }

    final void fitMarkersToScreen() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();

        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;

        Collection items = clusterAlgorithm.getItems();
        List itemsList = new ArrayList(items);

        Log.d("list", "size: " + itemsList.size());
        // Nothing to fit when there are no reports
        if (itemsList.isEmpty()) {
            return;
        }
        Marker marker;
        for (int i = 0; i < itemsList.size(); i++) {
            final MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(((ReportItem) itemsList.get(i)).getPosition().latitude, ((ReportItem) itemsList.get(i)).getPosition().longitude))
                    .visible(false);

            marker = map.addMarker(markerOptions);
            marker.setVisible(false);
            bounds.include(marker.getPosition());
        }

        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), ((width * 10) / 100));
        map.animateCamera(cu, null);

        map.clear();

        setCameraListener();
    }

    private void setCameraListener() {
        map.setOnCameraChangeListener(new CameraChangeListener(this));
    }

    @Override
    public boolean a(ClusterItem myItem) {
        return openReportDetail((ReportItem) myItem);
    }

    public boolean openReportDetail(ReportItem myItem) {
        String id_laporan = myItem.getId();

        // Intent
        Intent i = new Intent(this, LaporanDetailActivity.class);

        // Create a new Bundle to collect the arguments
        Bundle bundle = new Bundle();
        bundle.putString("id_laporan", String.valueOf(id_laporan));
        i.putExtras(bundle);

        // Open Activity
        startActivity(i);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Session Manager
        sessionManager = new SessionManager(getApplicationContext());

        // Set View
        setContentView(R.layout.activity_maps);

        // Set Up Map
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMap();
    }
}

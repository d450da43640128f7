// Stand-in for Google Maps' GoogleMap (real name GoogleMap): keeps markers, camera and listeners, no drawing.
// animateCamera sets the camera in a task posted to the main looper, then tells the OnCameraChangeListener.
// The viewport is the SupportMapFragment's view size when laid out, else 1080x1920 px.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        final CameraPosition next = update.resolve(width(), height());
        // The camera jumps to its end position on the next main-looper turn, whereas the library
        // animates the move over time.
        new Handler(Looper.getMainLooper()).post(() -> {
            camera = next;
            if (cameraChangeListener != null) cameraChangeListener.onCameraChange(next);
            if (callback != null) callback.onFinish();
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Removes all markers. */
    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        double scale = 256 * Math.pow(2, camera.zoom);
        double cx = CameraUpdate.x(camera.target.longitude), cy = CameraUpdate.y(camera.target.latitude);
        double hw = width() / 2.0 / scale, hh = height() / 2.0 / scale;
        double west = Math.max(-180, CameraUpdate.lng(cx - hw));
        double east = Math.min(Math.nextDown(180.0), CameraUpdate.lng(cx + hw));
        double north = CameraUpdate.lat(Math.max(0, cy - hh)), south = CameraUpdate.lat(Math.min(1, cy + hh));
        return new Projection(new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east))));
    }

    /** The markers on the map now (visible or not), in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The "device" taps a marker: calls the marker click listener; returns its answer (false if none). */
    public boolean clickMarker(Marker marker) {
        // clickMarker has no counterpart in the library; with no listener nothing happens here,
        // whereas the library by default centres the marker and opens its info window.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    private int width() {
        View v = fragment.getView();
        // An unlaid-out map falls back to 1080x1920 here, whereas the library refuses a
        // newLatLngBounds update before the map has a size.
        return v != null && v.getWidth() > 0 && v.getHeight() > 0 ? v.getWidth() : 1080;
    }

    private int height() {
        View v = fragment.getView();
        return v != null && v.getWidth() > 0 && v.getHeight() > 0 ? v.getHeight() : 1920;
    }
}

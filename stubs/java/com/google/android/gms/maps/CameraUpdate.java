// Stand-in for Google Maps' CameraUpdate (real name CameraUpdate): a "fit these bounds" move, resolved
// against the map's nominal viewport (Web-Mercator, 256 px tiles). No drawing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The fit is computed here from the size the map passes in; the library's CameraUpdate has no
     * such method and is applied by the map itself.
     */
    CameraPosition resolve(int width, int height) {
        double x0 = x(bounds.southwest.longitude), x1 = x(bounds.northeast.longitude);
        double dx = x1 - x0;
        if (dx < 0) dx += 1;
        double yN = y(bounds.northeast.latitude), yS = y(bounds.southwest.latitude);
        double dy = yS - yN;
        double east = bounds.northeast.longitude < bounds.southwest.longitude ? bounds.northeast.longitude + 360 : bounds.northeast.longitude;
        double latC = bounds.southwest.latitude == bounds.northeast.latitude ? bounds.southwest.latitude : lat((yN + yS) / 2);
        LatLng target = new LatLng(latC, (bounds.southwest.longitude + east) / 2);
        double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
        double zx = dx > 0 ? log2(w / (256 * dx)) : Double.POSITIVE_INFINITY;
        double zy = dy > 0 ? log2(h / (256 * dy)) : Double.POSITIVE_INFINITY;
        double zoom = Math.min(zx, zy);
        if (Double.isInfinite(zoom)) zoom = 15;
        return new CameraPosition(target, (float) Math.max(2, Math.min(21, zoom)));
    }

    // Web-Mercator in world units 0..1 (x east, y south).
    static double x(double lng) {
        return lng / 360 + 0.5;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double lng(double x) {
        return (x - 0.5) * 360;
    }

    static double lat(double y) {
        return 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}

// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model.LatLng): a = latitude, b = longitude.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        this.a = Math.max(-90.0, Math.min(90.0, latitude));
        this.b = (longitude >= -180.0 && longitude < 180.0) ? longitude
                : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).a == a && ((LatLng) o).b == b;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(a) * 31 + Double.hashCode(b);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + a + "," + b + ")";
    }
}

// Stand-in for Google Maps' LatLngBounds (real name LatLngBounds): a = southwest, b = northeast; no drawing.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng a;
    public final LatLng b;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.a = southwest;
        this.b = northeast;
    }

    /** builder() */
    public static Builder b() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + a + ", northeast=" + b + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY, east = Double.NEGATIVE_INFINITY;

        public Builder() {
        }

        public Builder include(LatLng p) {
            south = Math.min(south, p.a);
            north = Math.max(north, p.a);
            west = Math.min(west, p.b);
            east = Math.max(east, p.b);
            return this;
        }

        /** build() */
        public LatLngBounds a() {
            if (south > north) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}

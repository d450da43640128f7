// Stand-in for Google Maps' Marker (real name Marker): keeps position, title and visibility, no drawing.
// remove() takes it off the map it was added to.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;
    private boolean visible;

    /** Made by GoogleMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.visible = options.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        owner.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{" + position + ", title=" + title + ", visible=" + visible + "}";
    }
}

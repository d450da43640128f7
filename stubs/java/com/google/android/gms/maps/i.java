// Stand-in for Google Maps' GoogleMap.OnMarkerClickListener (obfuscated "i"): a(Marker) = onMarkerClick.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface i {
    boolean a(Marker marker);
}

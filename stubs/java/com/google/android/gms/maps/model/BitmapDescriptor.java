// Stand-in for Google Maps' BitmapDescriptor (real name BitmapDescriptor): holds the icon bitmap, no drawing.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

// Stand-in for Google Maps' SupportMapFragment (real name SupportMapFragment): a plain FrameLayout as the
// map's view and one GoogleMap that keeps markers and camera without drawing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Never null here, unlike the real getMap, which can return null.
     */
    public final GoogleMap getMap() {
        return map;
    }
}

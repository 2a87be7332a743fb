// Stand-in for AMap's SupportMapFragment (map SDK): a support Fragment whose view is a MapView over the fragment's AMap.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), null, map);
    }

    public AMap getMap() {
        return map;
    }
}

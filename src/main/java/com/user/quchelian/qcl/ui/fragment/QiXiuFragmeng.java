package com.user.quchelian.qcl.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseFragment;

/**
 * 汽修 map tab of the earlier map-per-tab home screen (now folded into ShouFragment). It only shows
 * its map and the "沿途搜索" view, and hands the fragment lifecycle on to the MapView.
 */
public class QiXiuFragmeng extends BaseFragment {

    @BindView(R.id.map_qixiu)
    MapView mMapView;
    @BindView(R.id.qixiu_yantusousuo)
    View V_yantu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qi_xiu, container, false);
        ButterKnife.bind(this, view);
        // The MapView gets the saved Bundle right after binding, before the map is used.
        mMapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called before the view exists when the fragment was never shown.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        super.onDestroyView();
    }
}

/*
 * Looks up the map view and the search view that QiXiuFragmeng uses from its inflated layout,
 * stores them in its fields, and releases them on unbind.
 */
package com.user.quchelian.qcl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.user.quchelian.qcl.R;

public class QiXiuFragmeng_ViewBinding implements Unbinder {
  private QiXiuFragmeng target;

  @UiThread
  public QiXiuFragmeng_ViewBinding(QiXiuFragmeng target, View source) {
    this.target = target;

    // Finds map_qixiu under source and casts it to MapView, failing with the quoted field name if
    // the view is missing.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_qixiu, "field 'mMapView'", MapView.class);
    target.V_yantu = Utils.findRequiredView(source, R.id.qixiu_yantusousuo, "field 'V_yantu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QiXiuFragmeng target = this.target;
    // Since target is nulled right after this check, unbind can succeed only once and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.V_yantu = null;
  }
}

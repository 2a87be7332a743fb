package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.user.quchelian.qcl.R;

/**
 * Binds the map test screen's MapView; unbind clears it again.
 */
public class DiTuCSActivity_ViewBinding implements Unbinder {
  private DiTuCSActivity target;

  @UiThread
  public DiTuCSActivity_ViewBinding(DiTuCSActivity target) {
    // Looks up views in the whole window, so it only works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiTuCSActivity_ViewBinding(DiTuCSActivity target, View source) {
    this.target = target;

    // Required lookup; it throws if the layout has no map view of this type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiTuCSActivity target = this.target;
    // A second unbind throws. target is cleared first so this check catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}

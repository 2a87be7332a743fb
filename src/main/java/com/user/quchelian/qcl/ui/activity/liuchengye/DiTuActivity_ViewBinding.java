/*
 * Looks up six views under a root view and stores them in the map activity's fields, each lookup
 * throwing if its id is absent or of another type; unbind later sets the same fields to null and
 * may be called only once.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.user.quchelian.qcl.R;

/**
 * Binds the map picker's back button, map, search box, current-position label and result list;
 * unbind clears them again.
 */
public class DiTuActivity_ViewBinding implements Unbinder {
  private DiTuActivity target;

  @UiThread
  public DiTuActivity_ViewBinding(DiTuActivity target) {
    // With only the activity given, the window's decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiTuActivity_ViewBinding(DiTuActivity target, View source) {
    this.target = target;

    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    // The MapView field is bound here, before the activity's onCreate passes it the saved Bundle.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.DiTu_map, "field 'mMapView'", MapView.class);
    target.editText_keyWord = Utils.findRequiredViewAsType(source, R.id.DiTu_keyWord, "field 'editText_keyWord'", AutoCompleteTextView.class);
    target.tV_searchButton = Utils.findRequiredViewAsType(source, R.id.DiTu_searchButton, "field 'tV_searchButton'", TextView.class);
    target.text_dangqianweizhi = Utils.findRequiredViewAsType(source, R.id.DiTu_dangqianweizhi, "field 'text_dangqianweizhi'", TextView.class);
    target.mRv_liebiao = Utils.findRequiredViewAsType(source, R.id.DiTu_liebiao, "field 'mRv_liebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiTuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields, so a later call hits the check above.
    this.target = null;

    target.M_Back = null;
    target.mMapView = null;
    target.editText_keyWord = null;
    target.tV_searchButton = null;
    target.text_dangqianweizhi = null;
    target.mRv_liebiao = null;
  }
}

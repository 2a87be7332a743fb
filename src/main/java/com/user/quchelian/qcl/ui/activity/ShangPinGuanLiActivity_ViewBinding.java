/*
 * Puts ShangPinGuanLiActivity's back view (required) and its list (optional, null when missing)
 * into its fields, using the decor view or a given root. unbind clears both fields and may run
 * only once.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ShangPinGuanLiActivity_ViewBinding implements Unbinder {
  private ShangPinGuanLiActivity target;

  @UiThread
  public ShangPinGuanLiActivity_ViewBinding(ShangPinGuanLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangPinGuanLiActivity_ViewBinding(ShangPinGuanLiActivity target, View source) {
    this.target = target;

    target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
    // An optional lookup returns null instead of throwing when the id is absent, matching the
    // activity's @Nullable field.
    target.L_shangpinpingjia_liebiao = Utils.findOptionalViewAsType(source, R.id.PingJia_shangpinpingjia_liebiao_L, "field 'L_shangpinpingjia_liebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPinGuanLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks this binding as cleared, so the check above catches a
    // second call.
    this.target = null;

    target.V_Back = null;
    target.L_shangpinpingjia_liebiao = null;
  }
}

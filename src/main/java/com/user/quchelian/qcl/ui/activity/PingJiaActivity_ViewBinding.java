/*
 * Binds the review screen's views for ButterKnife, searching the given view or the activity's
 * decor view. unbind nulls both fields and then refuses a second call.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  @UiThread
  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingJiaActivity_ViewBinding(PingJiaActivity target, View source) {
    this.target = target;

    // A missing back id throws here, while the review list lookup below returns null instead.
    target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
    target.L_shangpinpingjia_liebiao = Utils.findOptionalViewAsType(source, R.id.PingJia_shangpinpingjia_liebiao_L, "field 'L_shangpinpingjia_liebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.V_Back = null;
    target.L_shangpinpingjia_liebiao = null;
  }
}

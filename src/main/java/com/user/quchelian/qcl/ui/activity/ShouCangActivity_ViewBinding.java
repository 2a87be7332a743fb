/*
 * Binds the back view and the list into ShouCangActivity fields, and unbind clears both, once.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ShouCangActivity_ViewBinding implements Unbinder {
  private ShouCangActivity target;

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouCangActivity_ViewBinding(ShouCangActivity target, View source) {
    this.target = target;

    // Required: a layout without R.id.back makes binding throw IllegalStateException.
    target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
    // Optional: a missing list leaves the field null instead of throwing.
    target.L_shangpinpingjia_liebiao = Utils.findOptionalViewAsType(source, R.id.ShouCang_shangpinpingjia_liebiao_L, "field 'L_shangpinpingjia_liebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.V_Back = null;
    target.L_shangpinpingjia_liebiao = null;
  }
}

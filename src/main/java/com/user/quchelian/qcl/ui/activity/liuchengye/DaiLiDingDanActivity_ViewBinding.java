/*
 * Binds DaiLiDingDanActivity's annotated fields to views in its layout and clears them again. The
 * constructor looks up each id under the given root and assigns the field, failing if a required
 * view is missing or has the wrong type. unbind drops the target and sets each field to null.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DaiLiDingDanActivity_ViewBinding implements Unbinder {
  private DaiLiDingDanActivity target;

  @UiThread
  public DaiLiDingDanActivity_ViewBinding(DaiLiDingDanActivity target) {
    // With no root given, the window's decor view is searched; it holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiLiDingDanActivity_ViewBinding(DaiLiDingDanActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout mismatch fails at bind time, not on first use.
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.T_DingDan_quanbu_T = Utils.findRequiredViewAsType(source, R.id.DingDan_quanbu_T, "field 'T_DingDan_quanbu_T'", TextView.class);
    target.V__DingDan_quanbu = Utils.findRequiredView(source, R.id.DingDan_quanbu_V, "field 'V__DingDan_quanbu'");
    target.T_DingDan_daifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_daifukuan_T, "field 'T_DingDan_daifukuan_T'", TextView.class);
    target.V__DingDan_daifukuan = Utils.findRequiredView(source, R.id.DingDan_daifukuan_V, "field 'V__DingDan_daifukuan'");
    target.T_DingDan_yifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_yifukuan_T, "field 'T_DingDan_yifukuan_T'", TextView.class);
    target.V__DingDan_yifukuan = Utils.findRequiredView(source, R.id.DingDan_yifukuan_V, "field 'V__DingDan_yifukuan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiLiDingDanActivity target = this.target;
    // Any call after the first fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.M_Back = null;
    target.T_DingDan_quanbu_T = null;
    target.V__DingDan_quanbu = null;
    target.T_DingDan_daifukuan_T = null;
    target.V__DingDan_daifukuan = null;
    target.T_DingDan_yifukuan_T = null;
    target.V__DingDan_yifukuan = null;
  }
}

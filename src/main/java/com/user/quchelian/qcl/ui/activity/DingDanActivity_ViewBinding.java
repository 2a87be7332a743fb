/*
 * Binds the view fields of a DingDanActivity to views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs. The two-argument constructor searches any view it
 * is given. The stored target also acts as a flag: unbind clears it, so a second unbind is
 * refused.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DingDanActivity_ViewBinding implements Unbinder {
  private DingDanActivity target;

  @UiThread
  public DingDanActivity_ViewBinding(DingDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanActivity_ViewBinding(DingDanActivity target, View source) {
    this.target = target;

    // This is the only optional lookup, so a layout without meishangpin leaves the field null
    // instead of failing. Every other lookup here is required and makes binding throw if its id is
    // absent.
    target.meishangpin = Utils.findOptionalViewAsType(source, R.id.meishangpin, "field 'meishangpin'", ImageView.class);
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.T_DingDan_quanbu_T = Utils.findRequiredViewAsType(source, R.id.DingDan_quanbu_T, "field 'T_DingDan_quanbu_T'", TextView.class);
    target.V__DingDan_quanbu = Utils.findRequiredView(source, R.id.DingDan_quanbu_V, "field 'V__DingDan_quanbu'");
    target.T_DingDan_daifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_daifukuan_T, "field 'T_DingDan_daifukuan_T'", TextView.class);
    target.V__DingDan_daifukuan = Utils.findRequiredView(source, R.id.DingDan_daifukuan_V, "field 'V__DingDan_daifukuan'");
    target.T_DingDan_yifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_yifukuan_T, "field 'T_DingDan_yifukuan_T'", TextView.class);
    target.V__DingDan_yifukuan = Utils.findRequiredView(source, R.id.DingDan_yifukuan_V, "field 'V__DingDan_yifukuan'");
    target.T_DingDan_daipingjia_T = Utils.findRequiredViewAsType(source, R.id.DingDan_daipingjia_T, "field 'T_DingDan_daipingjia_T'", TextView.class);
    target.V__DingDan_daipingjia = Utils.findRequiredView(source, R.id.DingDan_daipingjia_V, "field 'V__DingDan_daipingjia'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanActivity target = this.target;
    // Target is read and cleared before any field is nulled, which makes unbind one-shot: a second
    // call finds null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meishangpin = null;
    target.M_Back = null;
    target.T_DingDan_quanbu_T = null;
    target.V__DingDan_quanbu = null;
    target.T_DingDan_daifukuan_T = null;
    target.V__DingDan_daifukuan = null;
    target.T_DingDan_yifukuan_T = null;
    target.V__DingDan_yifukuan = null;
    target.T_DingDan_daipingjia_T = null;
    target.V__DingDan_daipingjia = null;
  }
}

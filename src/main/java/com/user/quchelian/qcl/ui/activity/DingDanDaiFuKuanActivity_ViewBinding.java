/*
 * Wires the view fields of DingDanDaiFuKuanActivity to views in its layout and releases them on
 * unbind. The activity calls ButterKnife.bind(this) right after setContentView, so these lookups
 * run against the inflated layout. The lookups and field names match the activity's @BindView
 * annotations one for one.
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

public class DingDanDaiFuKuanActivity_ViewBinding implements Unbinder {
  private DingDanDaiFuKuanActivity target;

  @UiThread
  public DingDanDaiFuKuanActivity_ViewBinding(DingDanDaiFuKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanDaiFuKuanActivity_ViewBinding(DingDanDaiFuKuanActivity target, View source) {
    this.target = target;

    // meishangpin is the one optional binding, matching its @Nullable field; if the layout lacks
    // that id, the field stays null. A missing id for any other field makes binding throw.
    target.meishangpin = Utils.findOptionalViewAsType(source, R.id.meishangpin, "field 'meishangpin'", ImageView.class);
    // M_Back is kept as a plain View because the activity only attaches a click listener to it and
    // checks its id.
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
    DingDanDaiFuKuanActivity target = this.target;
    // Unbind is one-shot: target is read and cleared before the fields are nulled, so a repeated
    // call sees null and throws IllegalStateException.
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

/*
 * ButterKnife binding for DingDanDaiPingJiaActivity: the constructor looks up every annotated view
 * in a source view and assigns it to the activity's fields, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as the source. Required lookups throw with
 * a message naming the field when the id is missing, while meishangpin alone is looked up as
 * optional and may end up null.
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

public class DingDanDaiPingJiaActivity_ViewBinding implements Unbinder {
  private DingDanDaiPingJiaActivity target;

  @UiThread
  public DingDanDaiPingJiaActivity_ViewBinding(DingDanDaiPingJiaActivity target) {
    // The decor view is the root of the whole window, so any view set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanDaiPingJiaActivity_ViewBinding(DingDanDaiPingJiaActivity target, View source) {
    this.target = target;

    // The optional lookup returns null rather than throwing, matching the @Nullable field in the
    // activity.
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
    DingDanDaiPingJiaActivity target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means this binding no longer references the activity even
    // while the fields below are being reset.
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

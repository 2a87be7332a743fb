/*
 * Puts the confirm-order screen's views into the fields of ShangChengQueRenDingDanActivity and
 * clears them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id under that root. unbind drops every reference, so the
 * object must be constructed first, and unbind works only once.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ShangChengQueRenDingDanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShangChengQueRenDingDanActivity target;

  @UiThread
  public ShangChengQueRenDingDanActivity_ViewBinding(ShangChengQueRenDingDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangChengQueRenDingDanActivity_ViewBinding(ShangChengQueRenDingDanActivity target,
      View source) {
    this.target = target;

    // Every lookup here is required, so a missing id or a view of the wrong type throws while
    // binding and names the field from the quoted description. A layout change therefore fails at
    // once instead of leaving a null field.
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.peisonga = Utils.findRequiredViewAsType(source, R.id.peisonga, "field 'peisonga'", TextView.class);
    target.V_dizhi = Utils.findRequiredView(source, R.id.DingDan_dizhi_v, "field 'V_dizhi'");
    target.textView_ShouHuoRen = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_shouhuoren_T, "field 'textView_ShouHuoRen'", TextView.class);
    target.textView_ShouJi = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_shouhuorenshoujihao_T, "field 'textView_ShouJi'", TextView.class);
    target.textView_XiangXiDiZhi = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_dizhi_T, "field 'textView_XiangXiDiZhi'", TextView.class);
    target.textView_JiaGeZong = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_jiage_T, "field 'textView_JiaGeZong'", TextView.class);
    target.textView_ZhiFu = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_zhifu_T, "field 'textView_ZhiFu'", TextView.class);
    target.L_dingdan_liebiao = Utils.findRequiredViewAsType(source, R.id.recyclerview_querendingdan, "field 'L_dingdan_liebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangChengQueRenDingDanActivity target = this.target;
    // Throwing here, rather than returning quietly, makes a double unbind a visible error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be collected even if the activity object itself is
    // still referenced.
    target.M_Back = null;
    target.peisonga = null;
    target.V_dizhi = null;
    target.textView_ShouHuoRen = null;
    target.textView_ShouJi = null;
    target.textView_XiangXiDiZhi = null;
    target.textView_JiaGeZong = null;
    target.textView_ZhiFu = null;
    target.L_dingdan_liebiao = null;
  }
}

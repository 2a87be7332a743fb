/*
 * Binds a TextView, the back view and a RecyclerView into ShouHuoDiZhiActivity fields, and unbind
 * clears them, once.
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

public class ShouHuoDiZhiActivity_ViewBinding implements Unbinder {
  private ShouHuoDiZhiActivity target;

  @UiThread
  public ShouHuoDiZhiActivity_ViewBinding(ShouHuoDiZhiActivity target) {
    // Roots the lookups at the decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouHuoDiZhiActivity_ViewBinding(ShouHuoDiZhiActivity target, View source) {
    this.target = target;

    // Required typed lookups throw IllegalStateException if the id is missing or the view's class
    // does not match.
    target.B_xinzeng = Utils.findRequiredViewAsType(source, R.id.ShouHuo_XinZeng, "field 'B_xinzeng'", TextView.class);
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    // The list is optional and stays null when the layout lacks it.
    target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.SouSuo_ShouHuo_liebiao_L, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouHuoDiZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.B_xinzeng = null;
    target.M_Back = null;
    target.mLvGrid_sousuoliebiao = null;
  }
}

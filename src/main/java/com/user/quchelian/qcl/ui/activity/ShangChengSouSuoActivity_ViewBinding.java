/*
 * Puts ShangChengSouSuoActivity's back view, search text and two lists into its fields, and clears
 * them on unbind. The back view and the search text are required, so missing either one throws
 * while binding. The two RecyclerViews are optional and stay null when their ids are absent from
 * the layout. unbind may be called only once.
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

public class ShangChengSouSuoActivity_ViewBinding implements Unbinder {
  private ShangChengSouSuoActivity target;

  @UiThread
  public ShangChengSouSuoActivity_ViewBinding(ShangChengSouSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangChengSouSuoActivity_ViewBinding(ShangChengSouSuoActivity target, View source) {
    this.target = target;

    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    // Optional lookups return null instead of throwing, which matches the @Nullable fields in the
    // activity.
    target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.rv_grid_shangpinleibie_item, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
    target.mLv_tuijian = Utils.findOptionalViewAsType(source, R.id.SouSuo_TuiJian_liebiao_L, "field 'mLv_tuijian'", RecyclerView.class);
    target.textView_SouSuoShangPin = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'textView_SouSuoShangPin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangChengSouSuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used up for the check above.
    this.target = null;

    target.M_Back = null;
    target.mLvGrid_sousuoliebiao = null;
    target.mLv_tuijian = null;
    target.textView_SouSuoShangPin = null;
  }
}

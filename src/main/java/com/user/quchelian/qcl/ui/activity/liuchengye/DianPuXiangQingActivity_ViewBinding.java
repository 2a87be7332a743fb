/*
 * Binds DianPuXiangQingActivity's views by id. The constructor looks each view up in the source
 * view and assigns it to its field, and unbind clears the fields again.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DianPuXiangQingActivity_ViewBinding implements Unbinder {
  private DianPuXiangQingActivity target;

  @UiThread
  public DianPuXiangQingActivity_ViewBinding(DianPuXiangQingActivity target) {
    // When no source view is given, the lookups run over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuXiangQingActivity_ViewBinding(DianPuXiangQingActivity target, View source) {
    this.target = target;

    // The goods list is looked up as optional, so a layout without it leaves the field null
    // instead of throwing; the other three lookups are required and throw when the id is absent.
    target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.rv_shangjialie, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
    target.imageView_DianPuMing = Utils.findRequiredViewAsType(source, R.id.image_DianPuMing, "field 'imageView_DianPuMing'", ImageView.class);
    target.textView_DianPuMing = Utils.findRequiredViewAsType(source, R.id.text_DianPuMing, "field 'textView_DianPuMing'", TextView.class);
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuXiangQingActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvGrid_sousuoliebiao = null;
    target.imageView_DianPuMing = null;
    target.textView_DianPuMing = null;
    target.M_Back = null;
  }
}

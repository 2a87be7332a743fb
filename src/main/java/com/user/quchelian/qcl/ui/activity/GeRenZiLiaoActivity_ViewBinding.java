/*
 * Looks up eight views of GeRenZiLiaoActivity under a root view and assigns them to the activity's
 * fields. Each lookup is required, so a missing id throws while binding instead of leaving a null
 * field. No listeners are attached here, because the activity wires its own clicks. unbind nulls
 * the same eight fields and rejects a second call.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class GeRenZiLiaoActivity_ViewBinding implements Unbinder {
  private GeRenZiLiaoActivity target;

  @UiThread
  public GeRenZiLiaoActivity_ViewBinding(GeRenZiLiaoActivity target) {
    // Binds against the window decor view, which holds the layout set by setContentView, so
    // binding must come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeRenZiLiaoActivity_ViewBinding(GeRenZiLiaoActivity target, View source) {
    this.target = target;

    // Fields declared as View use a plain lookup; the others are looked up and checked against the
    // given class, and a view of another type throws.
    target.view_dizhi = Utils.findRequiredView(source, R.id.lV_DiZhiGuanLi, "field 'view_dizhi'");
    target.imageView_back = Utils.findRequiredViewAsType(source, R.id.back, "field 'imageView_back'", ImageView.class);
    target.imageView_TouXiang = Utils.findRequiredViewAsType(source, R.id.head, "field 'imageView_TouXiang'", ImageView.class);
    target.textView_NiCheng = Utils.findRequiredViewAsType(source, R.id.tV_NiCheng, "field 'textView_NiCheng'", TextView.class);
    target.view_NiCheng = Utils.findRequiredView(source, R.id.lV_NiCheng, "field 'view_NiCheng'");
    target.layout_head = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layout_head'", LinearLayout.class);
    target.TuiChu = Utils.findRequiredViewAsType(source, R.id.exit, "field 'TuiChu'", TextView.class);
    target.lV_ChengShiJiaMeng = Utils.findRequiredView(source, R.id.lV_ChengShiJiaMeng, "field 'lV_ChengShiJiaMeng'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GeRenZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes the guard above reject any repeated call.
    this.target = null;

    target.view_dizhi = null;
    target.imageView_back = null;
    target.imageView_TouXiang = null;
    target.textView_NiCheng = null;
    target.view_NiCheng = null;
    target.layout_head = null;
    target.TuiChu = null;
    target.lV_ChengShiJiaMeng = null;
  }
}

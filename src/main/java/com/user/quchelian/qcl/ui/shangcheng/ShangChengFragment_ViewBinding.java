/*
 * Links the shop fragment's annotated fields to views in the inflated layout and clears them again
 * when unbinding.
 */
package com.user.quchelian.qcl.ui.shangcheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.TextSwitcher.VerticalTextview;

public class ShangChengFragment_ViewBinding implements Unbinder {
  private ShangChengFragment target;

  @UiThread
  public ShangChengFragment_ViewBinding(ShangChengFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the view is missing; the required lookup for the
    // ad image throws instead.
    target.textView = Utils.findOptionalViewAsType(source, R.id.mTv, "field 'textView'", VerticalTextview.class);
    target.mRvGrid = Utils.findOptionalViewAsType(source, R.id.rv_grid_shangpinxiangqing_item, "field 'mRvGrid'", RecyclerView.class);
    target.mRvGrid_zhuti = Utils.findOptionalViewAsType(source, R.id.rv_grid_zhutijingxuan_item, "field 'mRvGrid_zhuti'", RecyclerView.class);
    target.mRvGrid_leibie = Utils.findOptionalViewAsType(source, R.id.rv_grid_shangpinleibie_item, "field 'mRvGrid_leibie'", RecyclerView.class);
    target.ShangYeTu_M = Utils.findRequiredViewAsType(source, R.id.Shou_GGTu, "field 'ShangYeTu_M'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
 ShangChengFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views.
    target.textView = null;
    target.mRvGrid = null;
    target.mRvGrid_zhuti = null;
    target.mRvGrid_leibie = null;
    target.ShangYeTu_M = null;
  }
}

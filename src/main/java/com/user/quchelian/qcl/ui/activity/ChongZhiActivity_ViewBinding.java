/*
 * Copies views from the activity's window into its annotated fields. Every field except mRvGrid is
 * looked up as required, and unbind clears those fields again.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target, View source) {
    this.target = target;

    target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
    target.imageView_weixin = Utils.findRequiredViewAsType(source, R.id.image_WeiXin, "field 'imageView_weixin'", ImageView.class);
    target.imageView_ZhiFuBao = Utils.findRequiredViewAsType(source, R.id.image_ZhiFuBao, "field 'imageView_ZhiFuBao'", ImageView.class);
    target.button_ChongZhi = Utils.findRequiredViewAsType(source, R.id.butt_ChongZhi, "field 'button_ChongZhi'", Button.class);
    target.textView_YuE = Utils.findRequiredViewAsType(source, R.id.text_YuE, "field 'textView_YuE'", TextView.class);
    // An optional lookup, so a layout without this id leaves mRvGrid null instead of failing.
    target.mRvGrid = Utils.findOptionalViewAsType(source, R.id.chongzhilie, "field 'mRvGrid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.V_Back = null;
    target.imageView_weixin = null;
    target.imageView_ZhiFuBao = null;
    target.button_ChongZhi = null;
    target.textView_YuE = null;
    target.mRvGrid = null;
  }
}

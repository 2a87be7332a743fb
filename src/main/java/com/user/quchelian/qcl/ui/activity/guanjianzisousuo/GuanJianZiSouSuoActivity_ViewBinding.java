/*
 * ButterKnife binding for the search activity: construction looks up six views by id under a root
 * view and assigns them to the activity's annotated fields, and unbind clears them again. Binding
 * with only the activity searches its window decor view.
 */
package com.user.quchelian.qcl.ui.activity.guanjianzisousuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class GuanJianZiSouSuoActivity_ViewBinding implements Unbinder {
  private GuanJianZiSouSuoActivity target;

  @UiThread
  public GuanJianZiSouSuoActivity_ViewBinding(GuanJianZiSouSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanJianZiSouSuoActivity_ViewBinding(GuanJianZiSouSuoActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the message names the field.
    target.view_back = Utils.findRequiredView(source, R.id.back, "field 'view_back'");
    target.tV_BaoCun = Utils.findRequiredViewAsType(source, R.id.tV_BaoCun, "field 'tV_BaoCun'", TextView.class);
    target.listView_lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView_lv'", RecyclerView.class);
    target.image_QiDian = Utils.findRequiredViewAsType(source, R.id.image_QiDian, "field 'image_QiDian'", ImageView.class);
    target.image_ZhongDian = Utils.findRequiredViewAsType(source, R.id.image_ZhongDian, "field 'image_ZhongDian'", ImageView.class);
    target.text_xuanzetishi = Utils.findRequiredViewAsType(source, R.id.text_xuanzetishi, "field 'text_xuanzetishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanJianZiSouSuoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_back = null;
    target.tV_BaoCun = null;
    target.listView_lv = null;
    target.image_QiDian = null;
    target.image_ZhongDian = null;
    target.text_xuanzetishi = null;
  }
}

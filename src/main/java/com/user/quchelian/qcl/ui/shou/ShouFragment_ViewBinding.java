/*
 * Connects the widgets of a ShouFragment layout to that fragment's fields and later detaches them.
 * The constructor looks up each id under the given root view and writes the result straight into
 * the target's fields, while unbind sets the same twenty fields to null and forgets the target. An
 * instance is therefore meant to live between a view being created and being torn down, and unbind
 * may run only once.
 */
package com.user.quchelian.qcl.ui.shou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ShouFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private ShouFragment target;

  @UiThread
  public ShouFragment_ViewBinding(ShouFragment target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent from the layout, with the quoted field
    // description in the message, so a layout missing any of these ids fails when binding.
    target.V_JiaYou = Utils.findRequiredView(source, R.id.JiaYou_layout, "field 'V_JiaYou'");
    target.V_JiaYou_m = Utils.findRequiredViewAsType(source, R.id.JiaYou_V, "field 'V_JiaYou_m'", ImageView.class);
    target.mV_JiaYou = Utils.findRequiredViewAsType(source, R.id.JiaYou_image, "field 'mV_JiaYou'", ImageView.class);
    target.imageView_XiaoXi = Utils.findRequiredViewAsType(source, R.id.xiaoxi, "field 'imageView_XiaoXi'", ImageView.class);
    target.tV_JiaYou = Utils.findRequiredViewAsType(source, R.id.JiaYou_text, "field 'tV_JiaYou'", TextView.class);
    target.V_JiuYuan = Utils.findRequiredView(source, R.id.JiuYuan_layout, "field 'V_JiuYuan'");
    target.V_JiuYuan_m = Utils.findRequiredViewAsType(source, R.id.JiuYuan_V, "field 'V_JiuYuan_m'", ImageView.class);
    target.mV_JiuYuan = Utils.findRequiredViewAsType(source, R.id.JiuYuan_image, "field 'mV_JiuYuan'", ImageView.class);
    target.tV_JiuYuan = Utils.findRequiredViewAsType(source, R.id.JiuYuan_text, "field 'tV_JiuYuan'", TextView.class);
    target.textView_YanTu = Utils.findRequiredViewAsType(source, R.id.text_YanTu, "field 'textView_YanTu'", TextView.class);
    target.V_QiXiu = Utils.findRequiredView(source, R.id.QiXiu_layout, "field 'V_QiXiu'");
    target.V_QiXiu_m = Utils.findRequiredViewAsType(source, R.id.QiXiu_V, "field 'V_QiXiu_m'", ImageView.class);
    target.mV_QiXiu = Utils.findRequiredViewAsType(source, R.id.QiXiu_image, "field 'mV_QiXiu'", ImageView.class);
    target.tV_QiXiu = Utils.findRequiredViewAsType(source, R.id.QiXiu_text, "field 'tV_QiXiu'", TextView.class);
    target.dangqianchengshi = Utils.findRequiredViewAsType(source, R.id.dangqianchengshi, "field 'dangqianchengshi'", TextView.class);
    // Optional lookups return null when the id is missing, so this field and the other two list
    // fields may be null and code using them has to check.
    target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.Shou_jiayou_liebiao, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
    target.mLvGrid_qixiuliebiao = Utils.findOptionalViewAsType(source, R.id.Shou_qixiu_liebiao, "field 'mLvGrid_qixiuliebiao'", RecyclerView.class);
    target.xiaoxishu = Utils.findRequiredViewAsType(source, R.id.xiaoxishu, "field 'xiaoxishu'", TextView.class);
    target.mLvGrid_jiuyuanliebiao = Utils.findOptionalViewAsType(source, R.id.Shou_jiuyuan_liebiao, "field 'mLvGrid_jiuyuanliebiao'", RecyclerView.class);
    // A plain findViewById with no check or cast: the field is simply null if the layout lacks
    // this id.
    target.V_liebiaokongjian = source.findViewById(R.id.Shou_liaobiao_V);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouFragment target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old views be collected and keeps the fragment from holding
    // views of a destroyed layout.
    target.V_JiaYou = null;
    target.V_JiaYou_m = null;
    target.mV_JiaYou = null;
    target.imageView_XiaoXi = null;
    target.tV_JiaYou = null;
    target.V_JiuYuan = null;
    target.V_JiuYuan_m = null;
    target.mV_JiuYuan = null;
    target.tV_JiuYuan = null;
    target.textView_YanTu = null;
    target.V_QiXiu = null;
    target.V_QiXiu_m = null;
    target.mV_QiXiu = null;
    target.tV_QiXiu = null;
    target.dangqianchengshi = null;
    target.mLvGrid_sousuoliebiao = null;
    target.mLvGrid_qixiuliebiao = null;
    target.xiaoxishu = null;
    target.mLvGrid_jiuyuanliebiao = null;
    target.V_liebiaokongjian = null;
  }
}

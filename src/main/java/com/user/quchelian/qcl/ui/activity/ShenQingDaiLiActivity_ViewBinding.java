/*
 * Binds the views of ShenQingDaiLiActivity's layout into its fields: each id is looked up under a
 * root view, either typed or as a plain View, and assigned. unbind clears every one of them and
 * may be called only once. The fields cover a spinner, several untyped views, six ImageViews,
 * three EditTexts, several TextViews, a LinearLayout and a Button.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ShenQingDaiLiActivity_ViewBinding implements Unbinder {
  private ShenQingDaiLiActivity target;

  @UiThread
  public ShenQingDaiLiActivity_ViewBinding(ShenQingDaiLiActivity target) {
    // Defaults the root to the window decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenQingDaiLiActivity_ViewBinding(ShenQingDaiLiActivity target, View source) {
    this.target = target;

    // Required and untyped: a missing id throws IllegalStateException naming 'M_Back'.
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    // The only optional ButterKnife lookup here; sp stays null when the layout has no such
    // spinner.
    target.sp = Utils.findOptionalViewAsType(source, R.id.spinner_RuZhu_shangjialeibie, "field 'sp'", Spinner.class);
    // These untyped required views keep the plain View type, so only the presence of the id is
    // checked, not the widget class.
    target.V_shenfenzheng_zheng = Utils.findRequiredView(source, R.id.RuZhu_ShengFenZheng_zhengmian, "field 'V_shenfenzheng_zheng'");
    target.V_shenfenzheng_fan = Utils.findRequiredView(source, R.id.RuZhu_ShengFenZheng_fanmian, "field 'V_shenfenzheng_fan'");
    target.V_yingyezhizhao = Utils.findRequiredView(source, R.id.RuZhu_YingYeZhiZhao, "field 'V_yingyezhizhao'");
    target.V_shangjiamenmian = Utils.findRequiredView(source, R.id.RuZhu_ShangJiaMenMian, "field 'V_shangjiamenmian'");
    target.view_weixianpin = Utils.findRequiredView(source, R.id.RuZhu_HuaXuePin, "field 'view_weixianpin'");
    target.view_cengpinyou = Utils.findRequiredView(source, R.id.RuZhu_ChengPinYou, "field 'view_cengpinyou'");
    target.view_weixianpin_v = Utils.findRequiredView(source, R.id.RuZhu_weixianpin_V, "field 'view_weixianpin_v'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.RuZhu_xieyi_T = Utils.findRequiredViewAsType(source, R.id.RuZhu_xieyi_T, "field 'RuZhu_xieyi_T'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    target.editText_ShangHuMing = Utils.findRequiredViewAsType(source, R.id.RuZhu_mingchen_T, "field 'editText_ShangHuMing'", EditText.class);
    target.editText_lianxiren = Utils.findRequiredViewAsType(source, R.id.qixiu_jutimiaoshu_E, "field 'editText_lianxiren'", EditText.class);
    target.editText_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.RuZhu_zhenshixingming_E, "field 'editText_shenfenzheng'", EditText.class);
    target.textView_DingWei = Utils.findRequiredViewAsType(source, R.id.text_DingWei, "field 'textView_DingWei'", TextView.class);
    // Looked up with plain findViewById instead of ButterKnife, so an absent id yields null with
    // no exception and no field name in any message.
    target.view_DingWei = source.findViewById(R.id.DingWei);
    // This required typed lookup also fails if the view with this id is not a Button.
    target.button_RZ_TiJiao = Utils.findRequiredViewAsType(source, R.id.jiayou_lijifukuan, "field 'button_RZ_TiJiao'", Button.class);
    target.line_RuZhuChengShi = Utils.findRequiredViewAsType(source, R.id.line_RuZhuChengShi, "field 'line_RuZhuChengShi'", LinearLayout.class);
    target.text_chengshi = Utils.findRequiredViewAsType(source, R.id.text_chengshi, "field 'text_chengshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenQingDaiLiActivity target = this.target;
    // A second unbind throws here because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.M_Back = null;
    target.sp = null;
    target.V_shenfenzheng_zheng = null;
    target.V_shenfenzheng_fan = null;
    target.V_yingyezhizhao = null;
    target.V_shangjiamenmian = null;
    target.view_weixianpin = null;
    target.view_cengpinyou = null;
    target.view_weixianpin_v = null;
    target.img1 = null;
    target.RuZhu_xieyi_T = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.editText_ShangHuMing = null;
    target.editText_lianxiren = null;
    target.editText_shenfenzheng = null;
    target.textView_DingWei = null;
    // Nulled like the others even though it was bound without ButterKnife.
    target.view_DingWei = null;
    target.button_RZ_TiJiao = null;
    target.line_RuZhuChengShi = null;
    target.text_chengshi = null;
  }
}

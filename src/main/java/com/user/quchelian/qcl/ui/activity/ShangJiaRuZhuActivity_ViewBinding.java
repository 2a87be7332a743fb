/*
 * Puts the merchant-entry form's views into the fields of ShangJiaRuZhuActivity and releases them
 * on unbind. Lookups run against the decor view unless a root view is passed in. Every field
 * except the spinner sp is required, and a missing id or wrong type throws while binding. unbind
 * clears every field it set and throws if it is called a second time.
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

public class ShangJiaRuZhuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private ShangJiaRuZhuActivity target;

  @UiThread
  public ShangJiaRuZhuActivity_ViewBinding(ShangJiaRuZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangJiaRuZhuActivity_ViewBinding(ShangJiaRuZhuActivity target, View source) {
    this.target = target;

    target.tV_ruzhuxieyi = Utils.findRequiredViewAsType(source, R.id.RuZhu_xieyi_T, "field 'tV_ruzhuxieyi'", TextView.class);
    target.line_RuZhuChengShi = Utils.findRequiredViewAsType(source, R.id.line_RuZhuChengShi, "field 'line_RuZhuChengShi'", LinearLayout.class);
    // sp is the only optional binding here, so it is null when the layout lacks
    // spinner_RuZhu_shangjialeibie and the activity has to allow for that.
    target.sp = Utils.findOptionalViewAsType(source, R.id.spinner_RuZhu_shangjialeibie, "field 'sp'", Spinner.class);
    // The submit button is found under the id jiayou_lijifukuan, so it is that id, not the field
    // name, that the layout must keep.
    target.button_RZ_TiJiao = Utils.findRequiredViewAsType(source, R.id.jiayou_lijifukuan, "field 'button_RZ_TiJiao'", Button.class);
    target.text_chengshi = Utils.findRequiredViewAsType(source, R.id.text_chengshi, "field 'text_chengshi'", TextView.class);
    // These four are bound as plain Views with no type check, so any view type carrying these ids
    // will bind.
    target.V_shenfenzheng_zheng = Utils.findRequiredView(source, R.id.RuZhu_ShengFenZheng_zhengmian, "field 'V_shenfenzheng_zheng'");
    target.V_shenfenzheng_fan = Utils.findRequiredView(source, R.id.RuZhu_ShengFenZheng_fanmian, "field 'V_shenfenzheng_fan'");
    target.V_yingyezhizhao = Utils.findRequiredView(source, R.id.RuZhu_YingYeZhiZhao, "field 'V_yingyezhizhao'");
    target.V_shangjiamenmian = Utils.findRequiredView(source, R.id.RuZhu_ShangJiaMenMian, "field 'V_shangjiamenmian'");
    target.editText_ShangHuMing = Utils.findRequiredViewAsType(source, R.id.RuZhu_mingchen_T, "field 'editText_ShangHuMing'", EditText.class);
    // editText_LianXiRen binds to qixiu_jutimiaoshu_E, so this id must stay on the real-name
    // field in the layout.
    target.editText_LianXiRen = Utils.findRequiredViewAsType(source, R.id.qixiu_jutimiaoshu_E, "field 'editText_LianXiRen'", EditText.class);
    // The binding follows the id: this field gets whatever EditText has RuZhu_zhenshixingming_E,
    // whatever the field is called.
    target.editText_ShenFenZheng = Utils.findRequiredViewAsType(source, R.id.RuZhu_zhenshixingming_E, "field 'editText_ShenFenZheng'", EditText.class);
    target.view_DingWei = Utils.findRequiredView(source, R.id.DingWei, "field 'view_DingWei'");
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.textView_SSQ = Utils.findRequiredViewAsType(source, R.id.text_DingWei, "field 'textView_SSQ'", TextView.class);
    // img1 to img4 are all required ImageViews, so a layout missing any one of the four ids fails
    // while binding.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangJiaRuZhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later unbind call hits the check above and throws.
    this.target = null;

    // This list of fields set to null must match the constructor's fields, or a dropped one keeps
    // its view alive after unbind.
    target.tV_ruzhuxieyi = null;
    target.line_RuZhuChengShi = null;
    target.sp = null;
    target.button_RZ_TiJiao = null;
    target.text_chengshi = null;
    target.V_shenfenzheng_zheng = null;
    target.V_shenfenzheng_fan = null;
    target.V_yingyezhizhao = null;
    target.V_shangjiamenmian = null;
    target.editText_ShangHuMing = null;
    target.editText_LianXiRen = null;
    target.editText_ShenFenZheng = null;
    target.view_DingWei = null;
    target.M_Back = null;
    target.textView_SSQ = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}

/*
 * Connects ChengShiJiaMengActivity's view fields to views in its layout and later clears them,
 * implementing ButterKnife's Unbinder. The constructor looks up each id in a source view and
 * assigns the result to a field on the target, and unbind sets those same fields back to null. The
 * lookups search the source hierarchy, so the activity's content view must already be set when the
 * binding is created. unbind works only once.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ChengShiJiaMengActivity_ViewBinding implements Unbinder {
  private ChengShiJiaMengActivity target;

  @UiThread
  public ChengShiJiaMengActivity_ViewBinding(ChengShiJiaMengActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in whatever layout
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengShiJiaMengActivity_ViewBinding(ChengShiJiaMengActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout missing any of these ids fails here rather than leaving a null field.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    // findRequiredViewAsType also checks the view against the given class and throws
    // IllegalStateException if it is another type.
    target.line_RuZhuChengShi = Utils.findRequiredViewAsType(source, R.id.line_RuZhuChengShi, "field 'line_RuZhuChengShi'", LinearLayout.class);
    target.text_chengshi = Utils.findRequiredViewAsType(source, R.id.text_chengshi, "field 'text_chengshi'", TextView.class);
    // The field is bound to id RuZhu_mingchen_T; the quoted string names the field and is used
    // only in the error message.
    target.editText_ShouJiHao = Utils.findRequiredViewAsType(source, R.id.RuZhu_mingchen_T, "field 'editText_ShouJiHao'", EditText.class);
    target.editText_LianXiRen = Utils.findRequiredViewAsType(source, R.id.qixiu_jutimiaoshu_E, "field 'editText_LianXiRen'", EditText.class);
    target.editText_ShenFenZheng = Utils.findRequiredViewAsType(source, R.id.RuZhu_zhenshixingming_E, "field 'editText_ShenFenZheng'", EditText.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tV_ruzhuxieyi = Utils.findRequiredViewAsType(source, R.id.RuZhu_xieyi_T, "field 'tV_ruzhuxieyi'", TextView.class);
    target.jiayou_lijifukuan = Utils.findRequiredViewAsType(source, R.id.jiayou_lijifukuan, "field 'jiayou_lijifukuan'", Button.class);
    // Both identity-card views are kept as plain View with no type check, so any view type with
    // these ids is accepted.
    target.V_shenfenzheng_zheng = Utils.findRequiredView(source, R.id.RuZhu_ShengFenZheng_zhengmian, "field 'V_shenfenzheng_zheng'");
    target.V_shenfenzheng_fan = Utils.findRequiredView(source, R.id.RuZhu_ShengFenZheng_fanmian, "field 'V_shenfenzheng_fan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengShiJiaMengActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so nothing reaches them
    // after unbinding.
    target.back = null;
    target.line_RuZhuChengShi = null;
    target.text_chengshi = null;
    target.editText_ShouJiHao = null;
    target.editText_LianXiRen = null;
    target.editText_ShenFenZheng = null;
    target.img1 = null;
    target.img2 = null;
    target.tV_ruzhuxieyi = null;
    target.jiayou_lijifukuan = null;
    target.V_shenfenzheng_zheng = null;
    target.V_shenfenzheng_fan = null;
  }
}

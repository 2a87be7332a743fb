/*
 * Binds the twelve views of DingDanXiangQingActivity. The constructor finds each one by id in the
 * source view and casts the text views and the RecyclerView to their types. unbind sets every one
 * of these fields back to null.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DingDanXiangQingActivity_ViewBinding implements Unbinder {
  private DingDanXiangQingActivity target;

  @UiThread
  public DingDanXiangQingActivity_ViewBinding(DingDanXiangQingActivity target) {
    // When no source view is given, the lookups run over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanXiangQingActivity_ViewBinding(DingDanXiangQingActivity target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids fails binding with an
    // exception that names the field; M_Back is bound as a plain View with no cast.
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.text_fukuangzhuangtai = Utils.findRequiredViewAsType(source, R.id.text_fukuangzhuangtai, "field 'text_fukuangzhuangtai'", TextView.class);
    target.textView_ShouHuoRen = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_shouhuoren_T, "field 'textView_ShouHuoRen'", TextView.class);
    target.textView_DianHua = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_shouhuorenshoujihao_T, "field 'textView_DianHua'", TextView.class);
    target.textView_DiZhiXiangQing = Utils.findRequiredViewAsType(source, R.id.QueRenDingDan_dizhi_T, "field 'textView_DiZhiXiangQing'", TextView.class);
    target.textView_YunFei = Utils.findRequiredViewAsType(source, R.id.YunFei, "field 'textView_YunFei'", TextView.class);
    target.textView_PeiSongFangShi = Utils.findRequiredViewAsType(source, R.id.PeiSongFangShi, "field 'textView_PeiSongFangShi'", TextView.class);
    target.textView_ZhiFuFangShi = Utils.findRequiredViewAsType(source, R.id.ZhiFuFangShi, "field 'textView_ZhiFuFangShi'", TextView.class);
    // editText_LiuYan is looked up as a TextView, which matches the type its field is declared
    // with.
    target.editText_LiuYan = Utils.findRequiredViewAsType(source, R.id.ShouHuoRen_E, "field 'editText_LiuYan'", TextView.class);
    target.textView_ZongJinE = Utils.findRequiredViewAsType(source, R.id.ZhiFu_jinE, "field 'textView_ZongJinE'", TextView.class);
    target.L_shangpinpingjia_liebiao = Utils.findRequiredViewAsType(source, R.id.recyclerview_querendingdan, "field 'L_shangpinpingjia_liebiao'", RecyclerView.class);
    target.textView_gongneng = Utils.findRequiredViewAsType(source, R.id.gongneng1, "field 'textView_gongneng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanXiangQingActivity target = this.target;
    // A second unbind throws, because the first call cleared target; the view fields are then
    // nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.M_Back = null;
    target.text_fukuangzhuangtai = null;
    target.textView_ShouHuoRen = null;
    target.textView_DianHua = null;
    target.textView_DiZhiXiangQing = null;
    target.textView_YunFei = null;
    target.textView_PeiSongFangShi = null;
    target.textView_ZhiFuFangShi = null;
    target.editText_LiuYan = null;
    target.textView_ZongJinE = null;
    target.L_shangpinpingjia_liebiao = null;
    target.textView_gongneng = null;
  }
}

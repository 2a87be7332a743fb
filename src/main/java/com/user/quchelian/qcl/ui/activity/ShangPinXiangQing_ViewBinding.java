/*
 * Binds the product detail screen's views into fields of ShangPinXiangQing and later clears them.
 * The constructor looks up each id under a root view and writes the result straight into the
 * activity's fields. unbind nulls the same fields and can run only once. Required lookups stop
 * binding with an exception if the layout lacks the id, while optional ones leave the field null.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;
import com.youth.banner.Banner;

public class ShangPinXiangQing_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ShangPinXiangQing target;

  @UiThread
  public ShangPinXiangQing_ViewBinding(ShangPinXiangQing target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangPinXiangQing_ViewBinding(ShangPinXiangQing target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException when the id is absent or the view
    // is not a RecyclerView; the quoted text names the field in that message.
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.canshu, "field 'mRvMain'", RecyclerView.class);
    // Optional lookup: a missing id leaves LunBoTu_M null, as it does for GouMaiShu_T,
    // RongLiang_T, webView and progressBar, so code using these must allow null.
    target.LunBoTu_M = Utils.findOptionalViewAsType(source, R.id.banner, "field 'LunBoTu_M'", Banner.class);
    target.DanJia_T = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'DanJia_T'", TextView.class);
    target.MiaoShu_T = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'MiaoShu_T'", TextView.class);
    target.XiaoLiang_T = Utils.findRequiredViewAsType(source, R.id.XiangQing_xiaoliang_T, "field 'XiaoLiang_T'", TextView.class);
    target.GouMaiShu_T = Utils.findOptionalViewAsType(source, R.id.XiangQing_goumaishuliang_T, "field 'GouMaiShu_T'", TextView.class);
    target.RongLiang_T = Utils.findOptionalViewAsType(source, R.id.XiangQing_shangpinRongliang_T, "field 'RongLiang_T'", TextView.class);
    target.ShangJiaTouXiang_M = Utils.findRequiredViewAsType(source, R.id.XiangQing_shangjiadianputouxiang_M, "field 'ShangJiaTouXiang_M'", ImageView.class);
    target.ShangJiaDianPuMing_T = Utils.findRequiredViewAsType(source, R.id.XiangQing_shangjiadianpumingcheng_T, "field 'ShangJiaDianPuMing_T'", TextView.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.XQ_WebView, "field 'webView'", WebView.class);
    target.ZhiFuJia_T = Utils.findRequiredViewAsType(source, R.id.XiangQing_zhifujiage_text, "field 'ZhiFuJia_T'", TextView.class);
    target.XianShiGuiGe = Utils.findRequiredViewAsType(source, R.id.xiangqing_xianshiguige, "field 'XianShiGuiGe'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.DL_progressbar, "field 'progressBar'", ProgressBar.class);
    target.ShouCang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'ShouCang'", ImageView.class);
    target.JiaRuGouWuChe = Utils.findRequiredViewAsType(source, R.id.XiangQing_gouwuche, "field 'JiaRuGouWuChe'", TextView.class);
    target.textView_JinDian = Utils.findRequiredViewAsType(source, R.id.Item_DaiPingJiaPingJia_T, "field 'textView_JinDian'", TextView.class);
    // Typed only as View, so any widget with this id satisfies the binding.
    target.V_guige = Utils.findRequiredView(source, R.id.guige, "field 'V_guige'");
    target.T_ZhiFu = Utils.findRequiredViewAsType(source, R.id.XiangQing_zhifu, "field 'T_ZhiFu'", TextView.class);
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPinXiangQing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    target.mRvMain = null;
    target.LunBoTu_M = null;
    target.DanJia_T = null;
    target.MiaoShu_T = null;
    target.XiaoLiang_T = null;
    target.GouMaiShu_T = null;
    target.RongLiang_T = null;
    target.ShangJiaTouXiang_M = null;
    target.ShangJiaDianPuMing_T = null;
    target.webView = null;
    target.ZhiFuJia_T = null;
    target.XianShiGuiGe = null;
    target.progressBar = null;
    target.ShouCang = null;
    target.JiaRuGouWuChe = null;
    target.textView_JinDian = null;
    target.V_guige = null;
    target.T_ZhiFu = null;
    target.M_Back = null;
  }
}

/*
 * Binds the tire brand screen's views for ButterKnife. The constructor looks up each bound field
 * by id in the given view or in the activity's decor view and assigns it. unbind nulls the same
 * fields.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.utils.QuickSideBarTipsView;
import com.user.quchelian.qcl.utils.SideBar;

public class LunTaiPinPaiLieBiaoActivity_ViewBinding implements Unbinder {
  private LunTaiPinPaiLieBiaoActivity target;

  @UiThread
  public LunTaiPinPaiLieBiaoActivity_ViewBinding(LunTaiPinPaiLieBiaoActivity target) {
    // Uses the window decor view as the search root, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LunTaiPinPaiLieBiaoActivity_ViewBinding(LunTaiPinPaiLieBiaoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the message names the field; the checked-type
    // lookups also fail on a wrong view class.
    target.lV_back = Utils.findRequiredView(source, R.id.back, "field 'lV_back'");
    target.SouSuo = Utils.findRequiredView(source, R.id.SouSuo, "field 'SouSuo'");
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.Rc_LunTai_liebiao = Utils.findRequiredViewAsType(source, R.id.Rc_LunTai_liebiao, "field 'Rc_LunTai_liebiao'", RecyclerView.class);
    target.mRvGrid_zhuti = Utils.findRequiredViewAsType(source, R.id.ReTuiJianLunTai, "field 'mRvGrid_zhuti'", RecyclerView.class);
    target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LunTaiPinPaiLieBiaoActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lV_back = null;
    target.SouSuo = null;
    target.sideBar = null;
    target.Rc_LunTai_liebiao = null;
    target.mRvGrid_zhuti = null;
    target.quickSideBarTipsView = null;
  }
}

package com.user.quchelian.qcl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.quchelian.qcl.R;

/**
 * Binds the order list and its refresh layout from the view the fragment inflates; unbind clears
 * both fields.
 */
public class DingDanDaiPingJiaFragment_ViewBinding implements Unbinder {
  private DingDanDaiPingJiaFragment target;

  @UiThread
  public DingDanDaiPingJiaFragment_ViewBinding(DingDanDaiPingJiaFragment target, View source) {
    this.target = target;

    // Optional lookup (the field is @Nullable), so the field is null if the layout lacks the id.
    target.mRvGrid_leibie = Utils.findOptionalViewAsType(source, R.id.rv_linear_daipingjiadingdan_item, "field 'mRvGrid_leibie'", RecyclerView.class);
    // Required lookup; it throws if the refresh layout is missing or of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanDaiPingJiaFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGrid_leibie = null;
    target.refreshLayout = null;
  }
}

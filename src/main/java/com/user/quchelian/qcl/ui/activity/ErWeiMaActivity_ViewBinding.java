/*
 * Binds the views of ErWeiMaActivity under a root view. It looks up the back view, the img_qr
 * image and the yaoqingma text and stores them in the activity's fields. Clicks on back and
 * tv_share both go to the activity's OnViewClick. The two clickable views are also kept here so
 * that unbind can detach their listeners, and a second unbind on the same binding throws.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ErWeiMaActivity_ViewBinding implements Unbinder {
  private ErWeiMaActivity target;

  private View backView;

  private View shareView;

  @UiThread
  public ErWeiMaActivity_ViewBinding(ErWeiMaActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiMaActivity_ViewBinding(final ErWeiMaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'V_Back' and method 'OnViewClick'");
    target.V_Back = view;
    backView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not reach
    // OnViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.img_qr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'img_qr'", ImageView.class);
    target.yaoqingma = Utils.findRequiredViewAsType(source, R.id.yaoqingma, "field 'yaoqingma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'OnViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErWeiMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the null check above reject every later
    // call.
    this.target = null;

    target.V_Back = null;
    target.img_qr = null;
    target.yaoqingma = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

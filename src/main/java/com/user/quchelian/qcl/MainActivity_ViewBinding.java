/*
 * Looks up the nine tab-bar views of MainActivity by id, stores them in its fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, so
 * it only finds the views once the activity's layout has been set.
 */
package com.user.quchelian.qcl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found under source. The
    // typed lookups also throw if the view found is not of the given class.
    target.V_Shou_layout = Utils.findRequiredView(source, R.id.Shou_layout, "field 'V_Shou_layout'");
    target.mV_Shou_image = Utils.findRequiredViewAsType(source, R.id.Shou_image, "field 'mV_Shou_image'", ImageView.class);
    target.tV_Shou_text = Utils.findRequiredViewAsType(source, R.id.Shou_text, "field 'tV_Shou_text'", TextView.class);
    target.V_order_layout = Utils.findRequiredView(source, R.id.order_layout, "field 'V_order_layout'");
    target.mV_order_image = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'mV_order_image'", ImageView.class);
    target.tV_order_text = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'tV_order_text'", TextView.class);
    target.V_mine_layout = Utils.findRequiredView(source, R.id.mine_layout, "field 'V_mine_layout'");
    target.mV_mine_image = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mV_mine_image'", ImageView.class);
    target.tV_mine_text = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'tV_mine_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind() fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.V_Shou_layout = null;
    target.mV_Shou_image = null;
    target.tV_Shou_text = null;
    target.V_order_layout = null;
    target.mV_order_image = null;
    target.tV_order_text = null;
    target.V_mine_layout = null;
    target.mV_mine_image = null;
    target.tV_mine_text = null;
  }
}

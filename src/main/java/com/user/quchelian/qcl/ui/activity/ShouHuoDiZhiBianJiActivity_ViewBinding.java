/*
 * Binds the activity's annotated view fields by looking up each id in a source view and assigning
 * the result to the matching field. unbind nulls those same fields and clears the held target.
 * Binding happens in onCreate after setContentView.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class ShouHuoDiZhiBianJiActivity_ViewBinding implements Unbinder {
  private ShouHuoDiZhiBianJiActivity target;

  @UiThread
  public ShouHuoDiZhiBianJiActivity_ViewBinding(ShouHuoDiZhiBianJiActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouHuoDiZhiBianJiActivity_ViewBinding(ShouHuoDiZhiBianJiActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent; the quoted field name appears in the error
    // message.
    target.view_Back = Utils.findRequiredView(source, R.id.back, "field 'view_Back'");
    // The AsType variant also casts the view to the given class, which is why XiangXiDiZhi_E can
    // be bound as a TextView.
    target.textView_BaoCun = Utils.findRequiredViewAsType(source, R.id.tV_BaoCun, "field 'textView_BaoCun'", TextView.class);
    target.editText_ShouHuoRen = Utils.findRequiredViewAsType(source, R.id.ShouHuoRen_E, "field 'editText_ShouHuoRen'", EditText.class);
    target.editText_DianHua = Utils.findRequiredViewAsType(source, R.id.DianHua_E, "field 'editText_DianHua'", EditText.class);
    target.editText_XiangXi = Utils.findRequiredViewAsType(source, R.id.XiangXiDiZhi_E, "field 'editText_XiangXi'", TextView.class);
    target.imageView_moren = Utils.findRequiredViewAsType(source, R.id.image_moren, "field 'imageView_moren'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouHuoDiZhiBianJiActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call fails at the check
    // above.
    this.target = null;

    target.view_Back = null;
    target.textView_BaoCun = null;
    target.editText_ShouHuoRen = null;
    target.editText_DianHua = null;
    target.editText_XiangXi = null;
    target.imageView_moren = null;
  }
}

/*
 * Binds the add-address activity's annotated fields. It looks up each id in a source view, checks
 * the type where one is given, and assigns the view to the activity. unbind reverses this by
 * clearing the target and then nulling every bound field. ButterKnife.bind in onCreate runs it
 * after setContentView, so all ids must exist in that layout.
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

public class ShouHuoDiZhiXinZengActivity_ViewBinding implements Unbinder {
  private ShouHuoDiZhiXinZengActivity target;

  @UiThread
  public ShouHuoDiZhiXinZengActivity_ViewBinding(ShouHuoDiZhiXinZengActivity target) {
    // The window's decor view is the default root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouHuoDiZhiXinZengActivity_ViewBinding(ShouHuoDiZhiXinZengActivity target, View source) {
    this.target = target;

    // A plain View lookup with no cast, because only click handling is needed for this field.
    target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
    // Throws when the id is absent or the view is not of the given class, and the message names
    // the field.
    target.Butt_XZ = Utils.findRequiredViewAsType(source, R.id.butt_XZ, "field 'Butt_XZ'", TextView.class);
    target.editText_XingMing = Utils.findRequiredViewAsType(source, R.id.ShangCheng_ShouHuoDiZhi_shouhuoren_E, "field 'editText_XingMing'", EditText.class);
    target.editText_ShouJi = Utils.findRequiredViewAsType(source, R.id.ShangCheng_ShouHuoDiZhi_dianhua_E, "field 'editText_ShouJi'", EditText.class);
    target.editText_XiangXiDiZhi = Utils.findRequiredViewAsType(source, R.id.ShangCheng_XiangXiDiZhi_dianhua_E, "field 'editText_XiangXiDiZhi'", EditText.class);
    // The location row is bound as a plain View, since it only receives clicks.
    target.view_DingWei = Utils.findRequiredView(source, R.id.linear_DingWei, "field 'view_DingWei'");
    target.text_DingWei = Utils.findRequiredViewAsType(source, R.id.text_DingWei, "field 'text_DingWei'", TextView.class);
    target.imageView_moren = Utils.findRequiredViewAsType(source, R.id.image_moren, "field 'imageView_moren'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouHuoDiZhiXinZengActivity target = this.target;
    // Calling unbind twice throws, because the target reference was already nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.V_Back = null;
    target.Butt_XZ = null;
    target.editText_XingMing = null;
    target.editText_ShouJi = null;
    target.editText_XiangXiDiZhi = null;
    target.view_DingWei = null;
    target.text_DingWei = null;
    target.imageView_moren = null;
  }
}

/*
 * Binds the login activity's views for ButterKnife, which finds this class by its name when
 * ButterKnife.bind(this) runs. The constructor looks up six views by id and writes them into the
 * activity's fields. unbind clears the same fields, and calling it a second time throws.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DengLuActivity_ViewBinding implements Unbinder {
  private DengLuActivity target;

  @UiThread
  public DengLuActivity_ViewBinding(DengLuActivity target) {
    // Looks views up in the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DengLuActivity_ViewBinding(DengLuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.ShouJiHao = Utils.findRequiredViewAsType(source, R.id.shoujihao, "field 'ShouJiHao'", EditText.class);
    target.YanZhengMa = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'YanZhengMa'", EditText.class);
    target.HuoQuYanZhengMa = Utils.findRequiredViewAsType(source, R.id.huoquyanzheng, "field 'HuoQuYanZhengMa'", TextView.class);
    target.DengLu = Utils.findRequiredViewAsType(source, R.id.denglu, "field 'DengLu'", Button.class);
    target.XieYi = Utils.findRequiredViewAsType(source, R.id.zhucexieyi, "field 'XieYi'", TextView.class);
    target.zhucema = Utils.findRequiredViewAsType(source, R.id.zhucema, "field 'zhucema'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DengLuActivity target = this.target;
    // The target is cleared before the fields, so a second call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShouJiHao = null;
    target.YanZhengMa = null;
    target.HuoQuYanZhengMa = null;
    target.DengLu = null;
    target.XieYi = null;
    target.zhucema = null;
  }
}

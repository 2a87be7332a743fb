/*
 * Finds three views by id under a root view and stores them in the activity's fields; each lookup
 * throws if its view is missing, and the two typed ones also throw if it has another type.
 */
package com.user.quchelian.qcl.ui.activity.sousuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

/**
 * Binds the search box screen's back button, keyword field and search button; unbind clears them
 * again.
 */
public class SearchBoxActivity_ViewBinding implements Unbinder {
  private SearchBoxActivity target;

  @UiThread
  public SearchBoxActivity_ViewBinding(SearchBoxActivity target) {
    // The decor view is searched, so this form needs the activity's content view to be set
    // already, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBoxActivity_ViewBinding(SearchBoxActivity target, View source) {
    this.target = target;

    // A plain View is accepted here, whatever widget carries this id.
    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.editText_SouSuo = Utils.findRequiredViewAsType(source, R.id.SearchBox_E, "field 'editText_SouSuo'", EditText.class);
    target.tV_SouSuo = Utils.findRequiredViewAsType(source, R.id.SearchBox_T, "field 'tV_SouSuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBoxActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.M_Back = null;
    target.editText_SouSuo = null;
    target.tV_SouSuo = null;
  }
}

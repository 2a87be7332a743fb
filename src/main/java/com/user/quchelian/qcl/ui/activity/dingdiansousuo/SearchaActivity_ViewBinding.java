/*
 * Copies views found under a root view into four fields of the search activity, failing fast when
 * any id is missing, and later drops those references; the binding must be built after the
 * activity's layout is set, and unbind may run only once.
 */
package com.user.quchelian.qcl.ui.activity.dingdiansousuo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

/**
 * Binds the place search screen's back button, search box, search button and result list;
 * unbind clears them again.
 */
public class SearchaActivity_ViewBinding implements Unbinder {
  private SearchaActivity target;

  @UiThread
  public SearchaActivity_ViewBinding(SearchaActivity target) {
    // The decor view is the root, so the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchaActivity_ViewBinding(SearchaActivity target, View source) {
    this.target = target;

    target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    target.editText_keyWord = Utils.findRequiredViewAsType(source, R.id.Searcha_keyWord, "field 'editText_keyWord'", AutoCompleteTextView.class);
    target.tV_searchButton = Utils.findRequiredViewAsType(source, R.id.Searcha_searchButton, "field 'tV_searchButton'", TextView.class);
    target.mRv_liebiao = Utils.findRequiredViewAsType(source, R.id.Searcha_liebiao, "field 'mRv_liebiao'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchaActivity target = this.target;
    // A second call lands here because the first call already cleared the stored reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.M_Back = null;
    target.editText_keyWord = null;
    target.tV_searchButton = null;
    target.mRv_liebiao = null;
  }
}

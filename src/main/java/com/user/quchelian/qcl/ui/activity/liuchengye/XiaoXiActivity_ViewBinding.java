/*
 * Looks up XiaoXiActivity's back view and message list by id and stores them in its fields, then
 * clears them on unbind. The back view is required; the list is optional and may be null.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class XiaoXiActivity_ViewBinding implements Unbinder {
    private XiaoXiActivity target;

    @UiThread
    public XiaoXiActivity_ViewBinding(XiaoXiActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiaoXiActivity_ViewBinding(XiaoXiActivity target, View source) {
        this.target = target;
        target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
        // This optional lookup leaves the field null if the layout has no rV_XiaoXi.
        target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.rV_XiaoXi, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        XiaoXiActivity target = this.target;
        // unbind can only succeed once, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.M_Back = null;
        target.mLvGrid_sousuoliebiao = null;
    }
}

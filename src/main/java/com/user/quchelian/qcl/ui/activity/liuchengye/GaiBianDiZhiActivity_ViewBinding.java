/*
 * Looks up GaiBianDiZhiActivity's views by id, stores them in its fields, and clears those fields
 * again on unbind. The button and back view are required lookups, while the list view is optional
 * and may end up null.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class GaiBianDiZhiActivity_ViewBinding implements Unbinder {
    private GaiBianDiZhiActivity target;

    @UiThread
    public GaiBianDiZhiActivity_ViewBinding(GaiBianDiZhiActivity target) {
        // The window's decor view serves as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GaiBianDiZhiActivity_ViewBinding(GaiBianDiZhiActivity target, View source) {
        this.target = target;
        target.B_xinzeng = Utils.findRequiredViewAsType(source, R.id.ShouHuo_XinZeng, "field 'B_xinzeng'", Button.class);
        target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
        // An optional lookup leaves the field null when the layout has no such id, instead of
        // failing.
        target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.SouSuo_ShouHuo_liebiao_L, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GaiBianDiZhiActivity target = this.target;
        // unbind works once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.B_xinzeng = null;
        target.M_Back = null;
        target.mLvGrid_sousuoliebiao = null;
    }
}

/*
 * Wires LiuLanActivity's back view and list field to their views by id, and nulls them on unbind.
 * The back view is required and makes binding fail when it is absent, while the list is optional
 * and stays null when the layout has no matching id. The target reference is dropped first, so a
 * second unbind throws.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class LiuLanActivity_ViewBinding implements Unbinder {
    private LiuLanActivity target;

    @UiThread
    public LiuLanActivity_ViewBinding(LiuLanActivity target) {
        // Searches from the window's decor view, so every view set by setContentView is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiuLanActivity_ViewBinding(LiuLanActivity target, View source) {
        this.target = target;

        target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
        target.L_shangpinpingjia_liebiao= Utils.findOptionalViewAsType(source, R.id.LiuLan_shangpinpingjia_liebiao_L, "field 'L_shangpinpingjia_liebiao'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiuLanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.V_Back = null;
        target.L_shangpinpingjia_liebiao=null;
    }
}

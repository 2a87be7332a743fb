/*
 * Looks up SouSuoLieBiaoActivity's views by id and stores them in its fields, then nulls those
 * fields on unbind. The back view must exist in the layout; the list view is optional and may be
 * null.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class SouSuoLieBiaoActivity_ViewBinding implements Unbinder {
    private SouSuoLieBiaoActivity target;

    @UiThread
    public SouSuoLieBiaoActivity_ViewBinding(SouSuoLieBiaoActivity target) {
        // The decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SouSuoLieBiaoActivity_ViewBinding(SouSuoLieBiaoActivity target, View source) {
        this.target = target;
        // If the layout lacks the list id, the field is left null instead of raising an error.
        target.mLvGrid_sousuoliebiao = Utils.findOptionalViewAsType(source, R.id.SouSuo_ShouHuo_liebiao_L, "field 'mLvGrid_sousuoliebiao'", RecyclerView.class);
        target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
    }

    @CallSuper
    @Override
    public void unbind() {
        SouSuoLieBiaoActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvGrid_sousuoliebiao = null;
        target.M_Back = null;
    }
}

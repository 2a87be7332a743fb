/*
 * Binds the views of a GouWuCheActivity into its fields through ButterKnife's Utils lookups, and
 * clears those fields again on unbind. Construction takes the views either from a given root or
 * from the activity window's decor view. unbind can be called at most once, because a second call
 * finds target null and throws.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class GouWuCheActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private GouWuCheActivity target;

    @UiThread
    public GouWuCheActivity_ViewBinding(GouWuCheActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GouWuCheActivity_ViewBinding(GouWuCheActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field in its message, if the id is missing from the
        // layout or the view has the wrong type.
        target.V_Back = Utils.findRequiredView(source, R.id.back, "field 'V_Back'");
        target.Tv_QuanXuan = Utils.findRequiredViewAsType(source, R.id.Text_QuanXuan, "field 'Tv_QuanXuan'", TextView.class);
        target.QuanXuan = Utils.findRequiredViewAsType(source, R.id.imv_QuanXuan, "field 'QuanXuan'", ImageView.class);
        target.GongJi_tV = Utils.findRequiredViewAsType(source, R.id.GWC_gongji, "field 'GongJi_tV'", TextView.class);
        target.XiangQing_zhifu = Utils.findRequiredViewAsType(source, R.id.XiangQing_zhifu, "field 'XiangQing_zhifu'", TextView.class);
        // An optional lookup leaves the list field null instead of throwing when the layout lacks
        // this id, so code that uses the field must allow for null.
        target.L_shangpinpingjia_liebiao= Utils.findOptionalViewAsType(source, R.id.gouwuche_liebiao_L, "field 'L_shangpinpingjia_liebiao'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GouWuCheActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind throws instead of silently nulling the
        // fields a second time.
        this.target = null;

        target.V_Back = null;
        target.Tv_QuanXuan=null;
        target.QuanXuan = null;
        target.GongJi_tV = null;
        target.XiangQing_zhifu = null;
        target.L_shangpinpingjia_liebiao=null;
    }
}

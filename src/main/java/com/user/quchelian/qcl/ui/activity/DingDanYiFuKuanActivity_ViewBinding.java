/*
 * Binds the activity's view fields by id and clears them again, for ButterKnife. Required views
 * are looked up with findRequired*, which raises an error when the id is missing or the view has
 * the wrong type. meishangpin uses the optional lookup and may stay null. The target is stored so
 * unbind can null every field it set.
 */
package com.user.quchelian.qcl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DingDanYiFuKuanActivity_ViewBinding implements Unbinder {
    private DingDanYiFuKuanActivity target;

    @UiThread
    public DingDanYiFuKuanActivity_ViewBinding(DingDanYiFuKuanActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DingDanYiFuKuanActivity_ViewBinding(DingDanYiFuKuanActivity target, View source) {
        this.target = target;

        // Optional lookup. A missing R.id.meishangpin leaves the field null instead of failing.
        target.meishangpin = Utils.findOptionalViewAsType(source, R.id.meishangpin, "field 'meishangpin'", ImageView.class);
        target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
        target.T_DingDan_quanbu_T = Utils.findRequiredViewAsType(source, R.id.DingDan_quanbu_T, "field 'T_DingDan_quanbu_T'", TextView.class);
        target.V__DingDan_quanbu = Utils.findRequiredView(source, R.id.DingDan_quanbu_V, "field 'V__DingDan_quanbu'");
        target.T_DingDan_daifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_daifukuan_T, "field 'T_DingDan_daifukuan_T'", TextView.class);
        target.V__DingDan_daifukuan = Utils.findRequiredView(source, R.id.DingDan_daifukuan_V, "field 'V__DingDan_daifukuan'");
        target.T_DingDan_yifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_yifukuan_T, "field 'T_DingDan_yifukuan_T'", TextView.class);
        target.V__DingDan_yifukuan = Utils.findRequiredView(source, R.id.DingDan_yifukuan_V, "field 'V__DingDan_yifukuan'");
        target.T_DingDan_daipingjia_T = Utils.findRequiredViewAsType(source, R.id.DingDan_daipingjia_T, "field 'T_DingDan_daipingjia_T'", TextView.class);
        target.V__DingDan_daipingjia = Utils.findRequiredView(source, R.id.DingDan_daipingjia_V, "field 'V__DingDan_daipingjia'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DingDanYiFuKuanActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meishangpin = null;
        target.M_Back = null;
        target.T_DingDan_quanbu_T = null;
        target.V__DingDan_quanbu = null;
        target.T_DingDan_daifukuan_T = null;
        target.V__DingDan_daifukuan = null;
        target.T_DingDan_yifukuan_T = null;
        target.V__DingDan_yifukuan = null;
        target.T_DingDan_daipingjia_T = null;
        target.V__DingDan_daipingjia = null;
    }
}

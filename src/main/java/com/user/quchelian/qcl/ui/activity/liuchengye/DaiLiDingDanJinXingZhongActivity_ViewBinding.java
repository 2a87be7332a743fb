/*
 * Fills the seven view fields of DaiLiDingDanJinXingZhongActivity from its layout when
 * constructed, and clears them again in unbind. Each field is looked up by id under a source view.
 * unbind sets every field to null and drops the target, so calling it a second time throws.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DaiLiDingDanJinXingZhongActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until the first unbind; unbind uses a null value here to detect a
     * repeated call.
     */
    private DaiLiDingDanJinXingZhongActivity target;

    @UiThread
    public DaiLiDingDanJinXingZhongActivity_ViewBinding(DaiLiDingDanJinXingZhongActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiLiDingDanJinXingZhongActivity_ViewBinding(DaiLiDingDanJinXingZhongActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found, and puts the quoted field name in the
        // message. findRequiredViewAsType also casts the view it finds to TextView.
        target.M_Back = Utils.findRequiredView(source, R.id.back, "field 'M_Back'");
        target.T_DingDan_quanbu_T = Utils.findRequiredViewAsType(source, R.id.DingDan_quanbu_T, "field 'T_DingDan_quanbu_T'", TextView.class);
        target.V__DingDan_quanbu = Utils.findRequiredView(source, R.id.DingDan_quanbu_V, "field 'V__DingDan_quanbu'");
        target.T_DingDan_daifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_daifukuan_T, "field 'T_DingDan_daifukuan_T'", TextView.class);
        target.V__DingDan_daifukuan = Utils.findRequiredView(source, R.id.DingDan_daifukuan_V, "field 'V__DingDan_daifukuan'");
        target.T_DingDan_yifukuan_T = Utils.findRequiredViewAsType(source, R.id.DingDan_yifukuan_T, "field 'T_DingDan_yifukuan_T'", TextView.class);
        target.V__DingDan_yifukuan = Utils.findRequiredView(source, R.id.DingDan_yifukuan_V, "field 'V__DingDan_yifukuan'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DaiLiDingDanJinXingZhongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the exception above without
        // touching the activity.
        this.target = null;

        target.M_Back = null;
        target.T_DingDan_quanbu_T = null;
        target.V__DingDan_quanbu = null;
        target.T_DingDan_daifukuan_T = null;
        target.V__DingDan_daifukuan = null;
        target.T_DingDan_yifukuan_T = null;
        target.V__DingDan_yifukuan = null;
    }
}

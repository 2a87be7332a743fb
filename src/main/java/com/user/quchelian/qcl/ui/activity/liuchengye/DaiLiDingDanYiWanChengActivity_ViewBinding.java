/*
 * Fills the seven view fields of DaiLiDingDanYiWanChengActivity by looking up ids under a source
 * view, and sets them to null again in unbind. The target is dropped in unbind as well, so a
 * second unbind call throws instead of clearing the fields again.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class DaiLiDingDanYiWanChengActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by the first unbind; a null here means the bindings are
     * already gone.
     */
    private DaiLiDingDanYiWanChengActivity target;

    @UiThread
    public DaiLiDingDanYiWanChengActivity_ViewBinding(DaiLiDingDanYiWanChengActivity target) {
        // Searches under the window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaiLiDingDanYiWanChengActivity_ViewBinding(DaiLiDingDanYiWanChengActivity target, View source) {
        this.target = target;

        // A missing id makes these lookups throw, naming the field in the message. The three label
        // lookups also check that the view is a TextView.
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
        DaiLiDingDanYiWanChengActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above and never writes to the
        // activity.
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

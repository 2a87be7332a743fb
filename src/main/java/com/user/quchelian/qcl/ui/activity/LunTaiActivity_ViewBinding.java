/*
 * Connects LunTaiActivity's list, label, image, control and back fields to their views by id, and
 * clears them all on unbind. The list lookup is optional and leaves the field null if the layout
 * lacks luntai_L. Every other lookup is required and fails binding with the field name in its
 * message. unbind drops the target first, so calling it twice throws.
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

public class LunTaiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private LunTaiActivity target;

    @UiThread
    public LunTaiActivity_ViewBinding(LunTaiActivity target) {
        // Searches the whole window content, so any id set through setContentView is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LunTaiActivity_ViewBinding(LunTaiActivity target, View source) {
        this.target = target;

        // Optional only in presence: when the id exists, the view must still be a RecyclerView.
        target.recyclerView_LunTai = Utils.findOptionalViewAsType(source, R.id.luntai_L, "field 'recyclerView_LunTai'", RecyclerView.class);
        target.text_ZongHe = Utils.findRequiredViewAsType(source, R.id.text_ZongHe, "field 'text_ZongHe'", TextView.class);
        target.text_JiaGe = Utils.findRequiredViewAsType(source, R.id.text_JiaGe, "field 'text_JiaGe'", TextView.class);
        target.text_XiaoLiang = Utils.findRequiredViewAsType(source, R.id.text_XiaoLiang, "field 'text_XiaoLiang'", TextView.class);
        target.text_WeiZhi = Utils.findRequiredViewAsType(source, R.id.text_WeiZhi, "field 'text_WeiZhi'", TextView.class);
        target.image_JiaGe = Utils.findRequiredViewAsType(source, R.id.image_JiaGe, "field 'image_JiaGe'", ImageView.class);
        // Bound as plain View with no type check, since the activity only sets click listeners on
        // these views.
        target.line_ZongHe = Utils.findRequiredView(source, R.id.line_ZongHe, "field 'line_ZongHe'");
        target.line_XiaoLiang = Utils.findRequiredView(source, R.id.line_XiaoLiang, "field 'line_XiaoLiang'");
        target.line_JiaGe = Utils.findRequiredView(source, R.id.line_JiaGe, "field 'line_JiaGe'");
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LunTaiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which marks the binding as used up so a repeat call throws.
        this.target = null;

        target.recyclerView_LunTai = null;
        target.text_ZongHe = null;
        target.text_JiaGe = null;
        target.text_XiaoLiang = null;
        target.text_WeiZhi = null;
        target.image_JiaGe = null;
        target.line_ZongHe = null;
        target.line_XiaoLiang = null;
        target.line_JiaGe = null;
        target.back=null;
    }
}

/*
 * Connects GuanYuWoMenActivity's back image and phone text fields to their views by id, and
 * disconnects them on unbind. Both lookups are required, so a layout that lacks either id, or
 * holds a different view type there, fails at bind time with the field name in the message.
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

public class GuanYuWoMenActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected and rejected.
     */
    private GuanYuWoMenActivity target;

    @UiThread
    public GuanYuWoMenActivity_ViewBinding(GuanYuWoMenActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanYuWoMenActivity_ViewBinding(GuanYuWoMenActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.kefudianhuaa = Utils.findRequiredViewAsType(source, R.id.kefudianhua, "field 'kefudianhuaa'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuanYuWoMenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.kefudianhuaa = null;
    }
}

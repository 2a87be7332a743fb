/*
 * Looks up the views of the fragment's layout inside a given root view and stores them in the
 * fragment's fields, then sets those fields back to null on unbind. The constructor does all the
 * binding at once, using the ButterKnife Utils helpers. After that, unbind may run only once: the
 * first call clears the stored target, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.user.quchelian.qcl.ui.wode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quchelian.qcl.R;

public class WoDeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null means the bindings have already been
     * cleared.
     */
    private WoDeFragment target;

    @UiThread
    public WoDeFragment_ViewBinding(WoDeFragment target, View source) {
        this.target = target;

        // Each lookup fails with a message that names the field if the id is not found under
        // source. The first four calls also cast the view to ImageView or TextView.
        target.mV_wode_touxiang = Utils.findRequiredViewAsType(source, R.id.WoDe_touxiang_img, "field 'mV_wode_touxiang'", ImageView.class);
        target.tV_wode_nicheng = Utils.findRequiredViewAsType(source, R.id.WoDe_nicheng, "field 'tV_wode_nicheng'", TextView.class);
        target.tV_wode_IP = Utils.findRequiredViewAsType(source, R.id.WoDe_id, "field 'tV_wode_IP'", TextView.class);
        target.M_wode_shezhi = Utils.findRequiredViewAsType(source, R.id.WoDe_shezhi_img, "field 'M_wode_shezhi'", ImageView.class);
        // From here on the fields are bound as plain View, so a view of any type with that id is
        // accepted.
        target.V_wode_daifukuan = Utils.findRequiredView(source, R.id.WoDe_daifukuan_V, "field 'V_wode_daifukuan'");
        target.V_wode_yifukuan = Utils.findRequiredView(source, R.id.WoDe_yifukuan_V, "field 'V_wode_yifukuan'");
        target.V_wode_pingjia = Utils.findRequiredView(source, R.id.WoDe_pingjia_V, "field 'V_wode_pingjia'");
        target.V_wode_wodedingdan = Utils.findRequiredView(source, R.id.WoDe_dingdan_V, "field 'V_wode_wodedingdan'");
        target.V_wode_gouwuche = Utils.findRequiredView(source, R.id.WoDe_gouwuche_view, "field 'V_wode_gouwuche'");
        target.V_wode_shangjia = Utils.findRequiredView(source, R.id.WoDe_shangjia_view, "field 'V_wode_shangjia'");
        target.V_wode_chongzhi = Utils.findRequiredView(source, R.id.WoDe_chongzhi_view, "field 'V_wode_chongzhi'");
        target.V_wode_liulan = Utils.findRequiredView(source, R.id.WoDe_liulan_view, "field 'V_wode_liulan'");
        target.V_wode_shoucang = Utils.findRequiredView(source, R.id.WoDe_shoucang_view, "field 'V_wode_shoucang'");
        target.V_wode_erweima = Utils.findRequiredView(source, R.id.WoDe_erweima_view, "field 'V_wode_erweima'");
        target.V_wode_shenqingdaili = Utils.findRequiredView(source, R.id.WoDe_shenqingdaili_view, "field 'V_wode_shenqingdaili'");
        target.V_wode_guanyuwomen = Utils.findRequiredView(source, R.id.WoDe_guanyuwomen_view, "field 'V_wode_guanyuwomen'");
        target.V_wode_daijiedan = Utils.findRequiredView(source, R.id.WoDe_daijiedan_dailiV, "field 'V_wode_daijiedan'");
        target.V_wode_jinxingzhong = Utils.findRequiredView(source, R.id.WoDe_jinxingzhong_dailiV, "field 'V_wode_jinxingzhong'");
        target.V_wode_yiwancheng = Utils.findRequiredView(source, R.id.WoDe_yiwancheng_dailiV, "field 'V_wode_yiwancheng'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WoDeFragment target = this.target;
        // This check makes a repeated unbind fail loudly instead of quietly nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the exception
        // above.
        this.target = null;

        // Nulling each field lets the fragment drop its references to the views once they are
        // unbound.
        target.mV_wode_touxiang = null;
        target.tV_wode_nicheng = null;
        target.tV_wode_IP = null;
        target.M_wode_shezhi = null;
        target.V_wode_daifukuan = null;
        target.V_wode_yifukuan = null;
        target.V_wode_pingjia = null;
        target.V_wode_wodedingdan = null;
        target.V_wode_gouwuche = null;
        target.V_wode_shangjia = null;
        target.V_wode_chongzhi = null;
        target.V_wode_liulan = null;
        target.V_wode_shoucang = null;
        target.V_wode_erweima = null;
        target.V_wode_shenqingdaili = null;
        target.V_wode_guanyuwomen = null;
        target.V_wode_daijiedan = null;
        target.V_wode_jinxingzhong = null;
        target.V_wode_yiwancheng = null;
    }
}

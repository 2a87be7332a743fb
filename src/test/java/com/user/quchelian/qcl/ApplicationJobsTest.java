package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.user.quchelian.qcl.ui.activity.ShangJiaRuZhuActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/** J50–J62: merchant, agent and city applications, the region picker, agreements, unstarted screens. */
public class ApplicationJobsTest extends AppTest {

    @Test
    public void merchantApplicationIsSubmittedAndThenUnderReview() {
        login("13700000050");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.mine_layout));
        click(main.findViewById(R.id.WoDe_shangjia_view));
        Intent started = waitForStart(main);
        assertEquals(ShangJiaRuZhuActivity.class.getName(), started.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ShangJiaRuZhuActivity.class, started).setup().get();
        type(form, R.id.RuZhu_mingchen_T, "西湖服务站");
        type(form, R.id.qixiu_jutimiaoshu_E, "张三");
        type(form, R.id.RuZhu_zhenshixingming_E, "330106199001011234");
        pickPlace(form);
        pickRegion(form, 0, 0, 1);
        assertEquals("浙江省杭州市拱墅区", ((TextView) form.findViewById(R.id.text_chengshi)).getText().toString());
        for (int id : new int[]{R.id.RuZhu_ShengFenZheng_zhengmian, R.id.RuZhu_ShengFenZheng_fanmian, R.id.RuZhu_YingYeZhiZhao, R.id.RuZhu_ShangJiaMenMian}) {
            photo(form, id);
        }
        click(form.findViewById(R.id.jiayou_lijifukuan));
        assertEquals("商家入驻申请已提交成功！请耐心等待审核！", lastToast());
        assertTrue(form.isFinishing());

        Object a = waitForApplication("13700000050", "shop");
        assertEquals(2, get(a, "status"));
        assertEquals("西湖服务站", ((Map<?, ?>) get(a, "fields")).get("name"));
        assertEquals("330106199001011234", ((Map<?, ?>) get(a, "fields")).get("idcard"));
        assertEquals(4, ((Map<?, ?>) get(a, "files")).size());
        click(main.findViewById(R.id.WoDe_shangjia_view));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("您的入驻申请正在审核，请耐心等待。。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // ---- helpers ----

    /** The server's application of that kind for the phone's user (its Store object, once it is there). */
    private static Object waitForApplication(String phone, String kind) {
        Object[] found = new Object[1];
        waitFor(() -> {
            Object store = get(server, "store");
            synchronized (store) {
                for (Object a : (List<?>) get(get(store, "s"), "applications")) {
                    if (get(a, "kind").equals(kind) && get(a, "user_id").equals(userId(store, phone))) found[0] = a;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Object userId(Object store, String phone) {
        try {
            Method m = store.getClass().getDeclaredMethod("userByPhone", String.class);
            m.setAccessible(true);
            return get(m.invoke(store, phone), "id");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent waitForStart(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the locate row, picks the first place on DiTuActivity's map and hands its result back. */
    private static void pickPlace(Activity form) {
        click(form.findViewById(R.id.DingWei));
        Intent intent = shadowOf(form).getNextStartedActivity();
        DiTuActivity map = Robolectric.buildActivity(DiTuActivity.class, intent).setup().get();
        MapView mapView = map.findViewById(R.id.DiTu_map);
        waitFor(() -> mapView.getMap().getMapScreenMarkers().size() > 1);
        click(mapView.getChildAt(mapView.getChildCount() - 1));
        shadowOf(form).receiveResult(intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Opens the province popup and taps the given rows of the province, city and district lists. */
    private static void pickRegion(Activity form, int... rows) {
        click(form.findViewById(R.id.line_RuZhuChengShi));
        int[] lists = {R.id.Rc_Sheng, R.id.Rc_shi, R.id.Rc_qu};
        for (int i = 0; i < 3; i++) {
            RecyclerView rv = topWindow(form).findViewById(lists[i]);
            waitFor(() -> rv.getChildCount() > 0);
            click(rv.getChildAt(rows[i]));
        }
    }

    private static View topWindow(Activity a) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Taps a photo slot and "shoots" through the TakePhoto stand-in. */
    private static void photo(Activity form, int id) {
        click(form.findViewById(id));
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.camera));
    }
}

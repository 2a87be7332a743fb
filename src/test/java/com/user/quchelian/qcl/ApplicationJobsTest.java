/*
 * Drives the app's merchant, agent and city-franchise forms under Robolectric against the
 * in-process server, then reads the server's stored applications by reflection to check what was
 * sent. Helpers fill the forms: type sets a text box, pickPlace sends the map screen's result back
 * to the form, pickRegion taps rows in the province, city and district popup, and photo taps a
 * slot and then the chooser's camera button. Popups are found as the last root view the window
 * manager holds, so windows and topWindow count and pick them. waitFor, waitForStart and
 * clickUntilToast let replies from OkHttp's threads land before anything is asserted.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.user.quchelian.qcl.ui.activity.BangDingZhiFuBaoActivity;
import com.user.quchelian.qcl.ui.activity.ChengShiJiaMengActivity;
import com.user.quchelian.qcl.ui.activity.DingDanGuanLiActivity;
import com.user.quchelian.qcl.ui.activity.GeRenZiLiaoActivity;
import com.user.quchelian.qcl.ui.activity.PingJiaActivity;
import com.user.quchelian.qcl.ui.activity.ShangChengLunTaiActivity;
import com.user.quchelian.qcl.ui.activity.ShangJiaRuZhuActivity;
import com.user.quchelian.qcl.ui.activity.ShangPinGuanLiActivity;
import com.user.quchelian.qcl.ui.activity.ShenQingDaiLiActivity;
import com.user.quchelian.qcl.ui.activity.YuETiXianActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DengLuActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuCSActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

/** Merchant, agent and city applications, the region picker, agreements, unstarted screens. */
public class ApplicationJobsTest extends AppTest {

    @Test
    public void merchantApplicationIsSubmittedAndThenUnderReview() {
        // Each test that calls waitForApplication logs in a phone of its own, so the lookup by
        // phone can only find this test's application.
        login("13720000050");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.mine_layout));
        click(main.findViewById(R.id.WoDe_shangjia_view));
        // The intent is only recorded, not run, so the form is built from it by hand on the next
        // line.
        Intent started = waitForStart(main);
        assertEquals(ShangJiaRuZhuActivity.class.getName(), started.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ShangJiaRuZhuActivity.class, started).setup().get();
        // The last argument picks the city row; row 0 gives the region text asserted below.
        fillForm(form, "西湖服务站", "张三", "330106199001011234", 0);
        assertEquals("浙江省杭州市拱墅区", ((TextView) form.findViewById(R.id.text_chengshi)).getText().toString());
        click(form.findViewById(R.id.jiayou_lijifukuan));
        // The form finishes only after the server has accepted it, so this wait also covers the
        // request's round trip.
        waitFor(form::isFinishing);
        assertEquals("商家入驻申请已提交成功！请耐心等待审核！", lastToast());

        // The server stores merchant applications under the kind "shop", agent ones under "seller"
        // and franchise ones under "city".
        Object a = waitForApplication("13720000050", "shop");
        assertEquals(2, get(a, "status"));
        Map<?, ?> fields = (Map<?, ?>) get(a, "fields");
        assertEquals("西湖服务站|张三|330106199001011234", fields.get("name") + "|" + fields.get("realname") + "|" + fields.get("idcard"));
        assertEquals(((TextView) form.findViewById(R.id.text_DingWei)).getText().toString(), fields.get("address"));
        // The key set is compared in its string form, which fixes the order of the four uploaded
        // files as well as their names.
        assertEquals("[image, idcard_face, idcard_back, business_image]", ((Map<?, ?>) get(a, "files")).keySet().toString());
        // A second tap on the same row, now that an application exists, shows a dialog instead of
        // opening the form.
        click(main.findViewById(R.id.WoDe_shangjia_view));
        assertEquals("您的入驻申请正在审核，请耐心等待。。", waitForDialogMessage());
    }

    @Test
    public void merchantFormChecksEachFieldInOrder() {
        login("13720000051");
        // Every check here fails before any request is sent: each tap with one more field filled
        // shows the next missing field's toast, so the order of the asserts is the order in which
        // the form checks.
        Activity form = Robolectric.setupActivity(ShangJiaRuZhuActivity.class);
        View submit = form.findViewById(R.id.jiayou_lijifukuan);
        click(submit);
        assertEquals("请输入服务站名称", lastToast());
        type(form, R.id.RuZhu_mingchen_T, "西湖服务站");
        click(submit);
        assertEquals("请输入您的真实姓名", lastToast());
        type(form, R.id.qixiu_jutimiaoshu_E, "张三");
        click(submit);
        assertEquals("请输入您的身份证号码", lastToast());
        type(form, R.id.RuZhu_zhenshixingming_E, "330106199001011234");
        click(submit);
        assertEquals("请定位您的商铺位置", lastToast());
        // The location is checked before the region, so it has to be picked first to reach the
        // region's toast.
        pickPlace(form);
        click(submit);
        assertEquals("请上传您要选择入驻的城市", lastToast());
        pickRegion(form, 0, 0, 0);
        String[] missing = {"请上传您的身份证正面", "请上传您的身份证反面", "请上传您的营业执照", "请上传您店铺的LOGO"};
        int[] slots = {R.id.RuZhu_ShengFenZheng_zhengmian, R.id.RuZhu_ShengFenZheng_fanmian, R.id.RuZhu_YingYeZhiZhao, R.id.RuZhu_ShangJiaMenMian};
        // Each round taps submit while slot i is still empty, then fills that slot; the fourth
        // photo is added after the last tap.
        for (int i = 0; i < 4; i++) {
            click(submit);
            assertEquals(missing[i], lastToast());
            photo(form, slots[i]);
        }
        // No tap follows the last photo, so a complete form is never submitted and the activity
        // stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void agentApplicationSendsThePickedDistrictAndPermits() {
        login("13720000052");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.mine_layout));
        click(main.findViewById(R.id.WoDe_shenqingdaili_view));
        Intent started = waitForStart(main);
        assertEquals(ShenQingDaiLiActivity.class.getName(), started.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ShenQingDaiLiActivity.class, started).setup().get();
        // fillAgentForm picks city row 1 and district row 1, which gives the district asserted at
        // the end of this test.
        fillAgentForm(form);
        click(form.findViewById(R.id.jiayou_lijifukuan));
        // With the spinner's default category the form also asks for the two permit photos, and
        // the toast names the first one.
        assertEquals("请上传您的危险品营业许可证", lastToast());
        photo(form, R.id.RuZhu_HuaXuePin);
        photo(form, R.id.RuZhu_ChengPinYou);
        click(form.findViewById(R.id.jiayou_lijifukuan));
        waitFor(form::isFinishing);
        assertEquals("代理申请已提交成功！请耐心等待审核！", lastToast());

        Object a = waitForApplication("13720000052", "seller");
        // The spinner's default category is sent as seller_type 1.
        assertEquals(1, get(a, "seller_type"));
        assertEquals("鄞州区", ((Map<?, ?>) get(a, "fields")).get("area"));
        // Six files: the four slots that fillForm fills and the two permits.
        assertEquals(6, ((Map<?, ?>) get(a, "files")).size());
        click(main.findViewById(R.id.WoDe_shenqingdaili_view));
        assertEquals("您的代理申请正在审核，请耐心等待。。", waitForDialogMessage());
    }

    @Test
    public void repairShopAgentNeedsNoPermits() {
        login("13720000053");
        Activity form = Robolectric.setupActivity(ShenQingDaiLiActivity.class);
        ((Spinner) form.findViewById(R.id.spinner_RuZhu_shangjialeibie)).setSelection(1);
        // Idling lets the spinner's selection callback run before the section's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.findViewById(R.id.RuZhu_weixianpin_V).getVisibility());
        fillAgentForm(form);
        click(form.findViewById(R.id.jiayou_lijifukuan));
        waitFor(form::isFinishing);
        Object a = waitForApplication("13720000053", "seller");
        // Spinner row 1 is sent as seller_type 2.
        assertEquals(2, get(a, "seller_type"));
        assertEquals(6, ((Map<?, ?>) get(a, "files")).size());
    }

    @Test
    public void cityFranchiseFromProfileIsStored() {
        login("13720000054");
        Activity profile = openProfile();
        click(profile.findViewById(R.id.lV_ChengShiJiaMeng));
        // The profile row starts the franchise form directly, so no wait is needed here.
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChengShiJiaMengActivity.class.getName(), started.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ChengShiJiaMengActivity.class, started).setup().get();
        // The franchise form reuses the merchant form's box ids; here the first box holds the
        // phone, which the server stores as "phone".
        type(form, R.id.RuZhu_mingchen_T, "13720000054");
        type(form, R.id.qixiu_jutimiaoshu_E, "李四");
        type(form, R.id.RuZhu_zhenshixingming_E, "330106199001015678");
        pickRegion(form, 0, 1, 1);
        assertEquals("浙江省宁波市鄞州区", ((TextView) form.findViewById(R.id.text_chengshi)).getText().toString());
        photo(form, R.id.RuZhu_ShengFenZheng_zhengmian);
        photo(form, R.id.RuZhu_ShengFenZheng_fanmian);
        click(form.findViewById(R.id.jiayou_lijifukuan));
        // After a successful submit this form starts MainActivity rather than finishing.
        assertEquals(MainActivity.class.getName(), waitForStart(form).getComponent().getClassName());
        assertEquals("您的城市加盟申请已提交成功！请耐心等待审核！", lastToast());

        Object a = waitForApplication("13720000054", "city");
        assertEquals(330212, get(a, "area"));
        Map<?, ?> fields = (Map<?, ?>) get(a, "fields");
        assertEquals("13720000054|李四|330106199001015678", fields.get("phone") + "|" + fields.get("realname") + "|" + fields.get("idcard"));
        assertEquals(2, ((Map<?, ?>) get(a, "files")).size());
        // A fresh profile screen reads the status again; with an application pending, the tap
        // gives a toast instead of opening the form.
        Activity again = openProfile();
        clickUntilToast(again.findViewById(R.id.lV_ChengShiJiaMeng), "您的加盟申请我们还在认真审核，请您耐心等待！");
    }

    @Test
    public void cityFormChecksEachFieldInOrder() {
        login("13720000055");
        Activity form = Robolectric.setupActivity(ChengShiJiaMengActivity.class);
        View submit = form.findViewById(R.id.jiayou_lijifukuan);
        String[] missing = {"请输入您的手机号", "请输入您的真实姓名", "请输入您的身份证号"};
        int[] boxes = {R.id.RuZhu_mingchen_T, R.id.qixiu_jutimiaoshu_E, R.id.RuZhu_zhenshixingming_E};
        // Any non-empty text such as "x" gets past each of these three checks, so only emptiness
        // is tested here.
        for (int i = 0; i < 3; i++) {
            click(submit);
            assertEquals(missing[i], lastToast());
            type(form, boxes[i], "x");
        }
        click(submit);
        assertEquals("请选择您要入驻的城市", lastToast());
        pickRegion(form, 0, 0, 0);
        click(submit);
        assertEquals("请上传您的身份证正面", lastToast());
        photo(form, R.id.RuZhu_ShengFenZheng_zhengmian);
        click(submit);
        assertEquals("请上传您的身份证反面", lastToast());
    }

    @Test
    public void approvedApplicationsShowTheirMessages() {
        // This phone's user already has approved merchant, agent and city applications on the
        // server.
        login("13900000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.mine_layout));
        click(main.findViewById(R.id.WoDe_shangjia_view));
        assertEquals("恭喜您！您的入驻申请已经通过！！", waitForDialogMessage());
        // Without the reset, waitForDialogMessage would return the merchant dialog again at once.
        ShadowAlertDialog.reset();
        click(main.findViewById(R.id.WoDe_shenqingdaili_view));
        assertEquals("恭喜您！您的代理申请已经通过！！", waitForDialogMessage());
        // An approved status only shows the dialog; neither row starts a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        clickUntilToast(openProfile().findViewById(R.id.lV_ChengShiJiaMeng), "恭喜您！您已通过城市加盟申请！");
    }

    @Test
    public void refusedApplicationsStayOpenWithTheServersMessage() {
        // Each form is filled completely so that the request actually reaches the server, which
        // refuses it.
        login("13900000001");   // approved for all three already
        String refused = "申请已通过，无需重复提交";
        Activity shop = Robolectric.setupActivity(ShangJiaRuZhuActivity.class);
        fillForm(shop, "西湖服务站", "张三", "330106199001011234", 0);
        click(shop.findViewById(R.id.jiayou_lijifukuan));
        // The refusal toast arrives with the reply, so it is waited for instead of being read
        // right after the tap.
        waitFor(() -> refused.equals(lastToast()));
        assertFalse(shop.isFinishing());

        Activity agent = Robolectric.setupActivity(ShenQingDaiLiActivity.class);
        ((Spinner) agent.findViewById(R.id.spinner_RuZhu_shangjialeibie)).setSelection(1);
        fillAgentForm(agent);
        click(agent.findViewById(R.id.jiayou_lijifukuan));
        waitFor(() -> refused.equals(lastToast()));
        assertFalse(agent.isFinishing());

        Activity city = Robolectric.setupActivity(ChengShiJiaMengActivity.class);
        type(city, R.id.RuZhu_mingchen_T, "13900000001");
        type(city, R.id.qixiu_jutimiaoshu_E, "李四");
        type(city, R.id.RuZhu_zhenshixingming_E, "330106199001015678");
        pickRegion(city, 0, 1, 1);
        photo(city, R.id.RuZhu_ShengFenZheng_zhengmian);
        photo(city, R.id.RuZhu_ShengFenZheng_fanmian);
        click(city.findViewById(R.id.jiayou_lijifukuan));
        waitFor(() -> refused.equals(lastToast()));
        // The success toast never appeared and no MainActivity was started: the refusal leaves the
        // franchise form where it was.
        assertFalse(ShadowToast.showedToast("您的城市加盟申请已提交成功！请耐心等待审核！"));
        assertNull(shadowOf(city).getNextStartedActivity());
    }

    @Test
    public void regionPopupsListTheServersRegionsAndClose() {
        login("13720000056");
        Activity form = Robolectric.setupActivity(ChengShiJiaMengActivity.class);
        click(form.findViewById(R.id.line_RuZhuChengShi));
        // The popup is the newest window, and its province list fills from the server's reply.
        RecyclerView provinces = topWindow(form).findViewById(R.id.Rc_Sheng);
        waitFor(() -> provinces.getChildCount() > 0);
        assertEquals(Arrays.asList("浙江省", "上海市"), texts(provinces).subList(0, 2));
        int windows = windows(form).size();
        // Back removes exactly the popup's window.
        click(topWindow(form).findViewById(R.id.Back));
        assertEquals(windows - 1, windows(form).size());
        // Only the province and city are tapped, which leaves the district list open for reading.
        pickRegion(form, 0, 0);
        RecyclerView districts = topWindow(form).findViewById(R.id.Rc_qu);
        waitFor(() -> districts.getChildCount() > 0);
        // the franchise form (status 0) leaves out 西湖区, which already has an approved city partner
        assertEquals(Arrays.asList("上城区", "拱墅区", "滨江区"), texts(districts));
    }

    @Test
    public void agreementPopupsOpenTheirPagesAndClose() {
        // Each link opens a web popup with its own page type; the franchise link has no type
        // parameter.
        assertAgreement(Robolectric.setupActivity(DengLuActivity.class), R.id.zhucexieyi, server.baseUrl() + "home/web_page?type=1");
        assertAgreement(Robolectric.setupActivity(ShangJiaRuZhuActivity.class), R.id.RuZhu_xieyi_T, server.baseUrl() + "home/web_page?type=3");
        assertAgreement(Robolectric.setupActivity(ShenQingDaiLiActivity.class), R.id.RuZhu_xieyi_T, server.baseUrl() + "home/web_page?type=2");
        assertAgreement(Robolectric.setupActivity(ChengShiJiaMengActivity.class), R.id.RuZhu_xieyi_T, server.baseUrl() + "home/web_page");
    }

    @Test
    public void fuelServiceAgreementOpensBeforePaying() {
        // The seeded user is needed because the fuel list and its stations come from the server's
        // data.
        login(BackendServer.SEEDED_PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.JiaYou_layout));
        RecyclerView fuels = main.findViewById(R.id.Shou_jiayou_liebiao);
        waitFor(() -> fuels.getChildCount() > 0);
        click(fuels.getChildAt(0));
        MapView map = main.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() > 0);
        // As in pickPlace, tapping the map view's last child chooses the station marker and opens
        // the order popup.
        click(map.getChildAt(map.getChildCount() - 1));
        View order = topWindow(main);
        ((EditText) order.findViewById(R.id.qixiu_jutimiaoshu_E)).setText("200");
        // The fuel-type spinner fills from a reply, so the order isn't submitted before it has
        // entries.
        waitFor(() -> ((Spinner) order.findViewById(R.id.spinner_weixiu_leixing)).getCount() > 0);
        int windows = windows(main).size();
        // Submitting opens the service agreement in a further window, so payment is not reached
        // yet.
        click(order.findViewById(R.id.jiayou_lijifukuan));
        WebView web = topWindow(main).findViewById(R.id.XQ_WebView);
        assertEquals(server.baseUrl() + "home/web_page?type=5", shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().getJavaScriptEnabled());      // the page's script can't reach the activity
        click(topWindow(main).findViewById(R.id.back1));
        // Closing the agreement removes only its own window, leaving the order popup open.
        assertEquals(windows - 1, windows(main).size());
    }

    @Test
    public void unstartedScreensOpenWithTheirLayouts() {
        assertTrue(texts(Robolectric.setupActivity(YuETiXianActivity.class).findViewById(android.R.id.content)).contains("余额提现"));
        assertTrue(texts(Robolectric.setupActivity(DingDanGuanLiActivity.class).findViewById(android.R.id.content)).contains("订单管理"));
        assertFalse(texts(Robolectric.setupActivity(BangDingZhiFuBaoActivity.class).findViewById(android.R.id.content)).isEmpty());
        assertFalse(texts(Robolectric.setupActivity(ShangChengLunTaiActivity.class).findViewById(android.R.id.content)).isEmpty());
        // Both screens use the same list id and show the same twelve rows.
        for (Activity a : new Activity[]{Robolectric.setupActivity(PingJiaActivity.class), Robolectric.setupActivity(ShangPinGuanLiActivity.class)}) {
            RecyclerView list = a.findViewById(R.id.PingJia_shangpinpingjia_liebiao_L);
            assertEquals(12, list.getAdapter().getItemCount());
            // Tapping row 1 toasts its position.
            click(list.getChildAt(1));
            assertEquals("click:1", lastToast());
            click(a.findViewById(R.id.back));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void mapSelfTestLocatesOnTheFix() {
        // These properties supply the location fix for the map screen; the finally block clears
        // them so later tests start without a fix.
        System.setProperty("qcl.lat", "30.25");
        System.setProperty("qcl.lng", "120.17");
        try {
            DiTuCSActivity a = Robolectric.setupActivity(DiTuCSActivity.class);
            AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
            // The camera moves only once the fix arrives, so its target is polled until it holds
            // the given latitude.
            waitFor(() -> map.getCameraPosition().target != null && map.getCameraPosition().target.latitude == 30.25);
            assertEquals(120.17, map.getCameraPosition().target.longitude, 1e-9);
            // The zoom is compared exactly, so a change of zoom level fails here.
            assertEquals(18, map.getCameraPosition().zoom, 0);   // close up on the fix
        } finally {
            System.clearProperty("qcl.lat");
            System.clearProperty("qcl.lng");
        }
    }

    @Test
    public void markerDemoShowsItsMarkerClearsAndResets() {
        MarkerClickActivity a = Robolectric.setupActivity(MarkerClickActivity.class);
        MapView mapView = a.findViewById(R.id.map);
        List<Marker> markers = mapView.getMap().getMapScreenMarkers();
        // The demo starts with exactly one marker; clear removes it and reset puts one back.
        assertEquals(1, markers.size());
        assertEquals(116.396481, markers.get(0).getPosition().longitude, 1e-9);
        click(mapView.getChildAt(mapView.getChildCount() - 1));
        assertEquals("您点击了Marker", lastToast());
        click(a.findViewById(R.id.clearMap));
        assertEquals(0, mapView.getMap().getMapScreenMarkers().size());
        click(a.findViewById(R.id.resetMap));
        assertEquals(1, mapView.getMap().getMapScreenMarkers().size());
    }

    // ---- helpers ----

    /** The server's application of that kind for the phone's user (its Store object, once it is there). */
    private static Object waitForApplication(String phone, String kind) {
        // A lambda can't assign a local, so the one-element array carries the match out; the last
        // matching entry in the list wins.
        Object[] found = new Object[1];
        waitFor(() -> {
            Object store = get(server, "store");
            // The list is walked while holding the store's monitor, so server code that locks the
            // same object can't change it mid-walk.
            synchronized (store) {
                for (Object a : (List<?>) get(get(store, "s"), "applications")) {
                    // equals compares the stored objects as they are, so the user id has to be of
                    // the same boxed type as the application's user_id.
                    if (get(a, "kind").equals(kind) && get(a, "user_id").equals(userId(store, phone))) found[0] = a;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Object userId(Object store, String phone) {
        try {
            // Calls the store's own phone lookup by reflection and reads the found user's id.
            Method m = store.getClass().getDeclaredMethod("userByPhone", String.class);
            m.setAccessible(true);
            return get(m.invoke(store, phone), "id");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Object o, String name) {
        try {
            // Only fields declared on the object's own class are found; an inherited or misspelled
            // name fails the test with an AssertionError.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void fillAgentForm(Activity form) {
        // Agent form data: city row 1, which becomes the district 鄞州区 on the server.
        fillForm(form, "鄞州加油站", "王六", "330212199001011111", 1);
    }

    /** Fills the form that the merchant and agent applications share, every photo included; city is the second region pick. */
    private static void fillForm(Activity form, String name, String person, String idcard, int city) {
        // The merchant and agent forms share these box ids, in the same order as their checks.
        type(form, R.id.RuZhu_mingchen_T, name);
        type(form, R.id.qixiu_jutimiaoshu_E, person);
        type(form, R.id.RuZhu_zhenshixingming_E, idcard);
        pickPlace(form);
        pickRegion(form, 0, city, 1);
        for (int id : new int[]{R.id.RuZhu_ShengFenZheng_zhengmian, R.id.RuZhu_ShengFenZheng_fanmian, R.id.RuZhu_YingYeZhiZhao, R.id.RuZhu_ShangJiaMenMian}) {
            photo(form, id);
        }
    }

    /** 我的 → settings icon → the profile screen, started with the intent WoDeFragment builds. */
    private static Activity openProfile() {
        // Each call sets up a fresh MainActivity, so the profile it opens reads the user's status
        // anew.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.mine_layout));
        click(main.findViewById(R.id.WoDe_shezhi_img));
        return Robolectric.buildActivity(GeRenZiLiaoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps until the toast shows: the status the tap reads arrives with the server's reply. */
    private static void clickUntilToast(View v, String toast) {
        // Each round taps again and lets the looper run; the wait gives up after waitFor's ten
        // seconds and reports the last toast.
        waitFor(() -> {
            click(v);
            return toast.equals(lastToast());
        });
    }

    private static String waitForDialogMessage() {
        // Returns the newest alert dialog, so an older one must be cleared first or it is read
        // instead.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void assertAgreement(Activity a, int link, String url) {
        // The window count taken before the tap must match after back, proving the popup both
        // opened and closed.
        int windows = windows(a).size();
        click(a.findViewById(link));
        View popup = topWindow(a);
        WebView web = popup.findViewById(R.id.XQ_WebView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().getJavaScriptEnabled());   // static pages: no script
        click(popup.findViewById(R.id.back));
        assertEquals(windows, windows(a).size());
    }

    private static Intent waitForStart(Activity a) {
        // peek leaves the intent in place while waiting; get then takes it, so the next caller
        // won't see it again.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the locate row, picks the first place on DiTuActivity's map and hands its result back. */
    private static void pickPlace(Activity form) {
        // The map screen is built from the form's own intent so that the result can be matched to
        // that request.
        click(form.findViewById(R.id.DingWei));
        Intent intent = shadowOf(form).getNextStartedActivity();
        DiTuActivity map = Robolectric.buildActivity(DiTuActivity.class, intent).setup().get();
        MapView mapView = map.findViewById(R.id.DiTu_map);
        // More than one marker must be on the map before the last child is tapped to pick a place.
        waitFor(() -> mapView.getMap().getMapScreenMarkers().size() > 1);
        click(mapView.getChildAt(mapView.getChildCount() - 1));
        // Delivers the map screen's result code and intent to the form as its activity result,
        // which fills the location text.
        shadowOf(form).receiveResult(intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(((TextView) form.findViewById(R.id.text_DingWei)).length() > 0);
    }

    /** Opens the province popup and taps the given rows of the province, city and district lists. */
    private static void pickRegion(Activity form, int... rows) {
        // Passing two rows stops after the city list and leaves the district list open.
        click(form.findViewById(R.id.line_RuZhuChengShi));
        int[] lists = {R.id.Rc_Sheng, R.id.Rc_shi, R.id.Rc_qu};
        for (int i = 0; i < rows.length; i++) {
            // The list is looked up in the current top window on every step, since a tap can
            // change which window is on top.
            RecyclerView rv = topWindow(form).findViewById(lists[i]);
            // Each list's rows come from a server reply, so the tap waits until rows are laid out.
            waitFor(() -> rv.getChildCount() > 0);
            click(rv.getChildAt(rows[i]));
        }
    }

    private static List<View> windows(Activity a) {
        // All root views the activity's window manager holds, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
    }

    private static View topWindow(Activity a) {
        List<View> views = windows(a);
        // The newest window; with no windows this throws IndexOutOfBoundsException.
        return views.get(views.size() - 1);
    }

    /** Taps a photo slot and "shoots" through the TakePhoto stand-in. */
    private static void photo(Activity form, int id) {
        click(form.findViewById(id));
        // Tapping a slot opens a chooser dialog, and its camera button supplies the photo for that
        // slot.
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.camera));
    }
}

/*
 * Robolectric tests that drive the home map, the fuel, repair and rescue popups, the route search
 * screen and the message list against the stub backend, and check what each screen shows against
 * what direct post calls get from the server. The map's content is read from the MapView's child
 * views, which carry their Marker or Polyline as a tag, and popups are read through the
 * application shadow's latest popup window. Server state is shared between tests, so counts and
 * balances are read from the server first and then compared as differences. Tests that change
 * server state log in as PARTNER.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.ui.activity.guanjianzisousuo.GuanJianZiSouSuoActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.XiaoXiActivity;
import com.user.quchelian.qcl.utils.DateUtils;
import com.user.quchelian.qcl.utils.SPUtils;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.BackendServer;

/** The home map (fuel, repair, rescue), fuel orders, route planning and messages. */
public class HomeMapJobsTest extends AppTest {
    /**
     * Plain phone number used as the second login. The fuel-order tests spend from its balance and
     * the message test marks one of its messages read, so the seeded user's numbers stay as the
     * other tests expect.
     */
    private static final String PARTNER = "13900000001";   // large balance, used where the server's state changes
    private static final String AMAP_APP = "com.autonavi.minimap";

    // ---- home tab ----

    @Test
    public void homeShowsPositionZeroBannersAndUnreadBadge() {
        String token = login(BackendServer.SEEDED_PHONE);
        // The unread count and banner count come from the server and are not hard-coded, so
        // messages added by other tests do not break the badge check.
        int unread = post("user/get_unread_messages", "token", token).getAsJsonObject("data").get("count").getAsInt();
        int banners = post("home/banner_list", "position", "0").getAsJsonArray("data").size();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView badge = activity.findViewById(R.id.xiaoxishu);
        Banner banner = activity.findViewById(R.id.nac_image);
        // Both conditions are awaited together because the badge and the banner are filled by
        // separate replies that can land in either order.
        waitFor(() -> badge.getText().toString().equals("" + unread) && banner.getChildCount() > 0);
        int pages = 0;
        // Only ImageView children are counted as pages. The banner's page indicator is another
        // kind of child, so it does not add to the count, and its "1/N" text is checked on the
        // next line.
        for (int i = 0; i < banner.getChildCount(); i++) if (banner.getChildAt(i) instanceof ImageView) pages++;
        assertEquals(banners, pages);
        assertTrue(texts(banner).contains("1/" + banners));
    }

    // ---- fuel stations ----

    @Test
    public void locationFixShowsFuelStationsOfTheChosenFuel() {
        MainActivity activity = home(BackendServer.SEEDED_PHONE);
        MapView map = activity.findViewById(R.id.map);
        // The district name shows that the location fix reached the screen before the station
        // markers are read.
        assertEquals("西湖区", ((TextView) activity.findViewById(R.id.dangqianchengshi)).getText().toString());
        // Prices are blanked out here, because the home helper leaves two seller_list replies
        // racing. One gives each fuel's lowest price and the other gives the first fuel's price,
        // so either can set the shown price.
        assertEquals("[[城北加油站(环城北路店), 距：1.44km ￥], [西溪加油站(文一西路店), 距：5.36km ￥], [江南加油站(江南大道店), 距：8.87km ￥]]",
                markerTexts(map).replaceAll("￥[0-9.]+", "￥"));

        // Choosing 98# reloads the stations. Only two of the three stations sell that grade, so
        // the wait for two markers marks the end of the reload.
        click(row(activity.findViewById(R.id.Shou_jiayou_liebiao), "98#汽油"));
        waitFor(() -> markerViews(map).size() == 2);
        // With a single grade chosen there is no race, so exact prices are compared.
        assertEquals("[[城北加油站(环城北路店), 距：1.44km ￥8.99], [江南加油站(江南大道店), 距：8.87km ￥8.95]]", markerTexts(map));
    }

    @Test
    public void fixAndRepliesArrivingAfterTheAppIsLeftAreDropped() {
        login(PARTNER);
        // buildActivity(...).setup() keeps the controller, so the activity can be driven through
        // pause, stop and destroy afterwards.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.JiaYou_layout).performClick();   // asks for a fix and the fuel list
        main.get().findViewById(R.id.mine_layout).performClick();      // 我的 asks for the user's info
        main.pause().stop().destroy();                                   // the user backs out before they come
        // No assertion follows. The test relies on the replies to both taps being handled without
        // an exception after the activity is destroyed.
        waitFor(AppTest::repliesDone);
    }

    // ---- repair and rescue providers ----

    @Test
    public void repairTabShowsNearbyRepairShopsOfTheChosenService() {
        MainActivity activity = home(BackendServer.SEEDED_PHONE);
        MapView map = activity.findViewById(R.id.map);
        click(activity.findViewById(R.id.QiXiu_layout));
        // The repair list marks its distances with "距离", while fuel markers use "距", so this wait
        // holds only once the repair markers have replaced the fuel ones.
        waitFor(() -> markerTexts(map).contains("距离"));
        assertEquals("[[快修汽车服务(天目山路店), 距离：2.41km], [诚信汽修厂(莫干山路店), 距离：2.52km]]", markerTexts(map));

        // Choosing a service refilters the providers: 快修 leaves the list and 钱江 joins it, and the
        // wait on "钱江" marks the new list.
        click(row(activity.findViewById(R.id.Shou_qixiu_liebiao), "更换轮胎"));
        waitFor(() -> markerTexts(map).contains("钱江"));
        assertEquals("[[诚信汽修厂(莫干山路店), 距离：2.52km], [钱江汽修服务中心, 距离：4.02km]]", markerTexts(map));
    }

    @Test
    public void rescueTabShowsNearbyRescueProvidersOfTheChosenService() {
        MainActivity activity = home(BackendServer.SEEDED_PHONE);
        MapView map = activity.findViewById(R.id.map);
        click(activity.findViewById(R.id.JiuYuan_layout));
        // "救援" appears only in rescue provider names, so it marks the switch from the fuel
        // markers.
        waitFor(() -> markerTexts(map).contains("救援"));
        assertEquals("[[安途道路救援(西湖), 距离：1.64km], [速达救援服务站, 距离：3.22km]]", markerTexts(map));

        // As with repair, the chosen service replaces one provider. The wait keys on the newcomer
        // "平安".
        click(row(activity.findViewById(R.id.Shou_jiuyuan_liebiao), "换胎"));
        waitFor(() -> markerTexts(map).contains("平安"));
        assertEquals("[[安途道路救援(西湖), 距离：1.64km], [平安路援(滨江), 距离：6.89km]]", markerTexts(map));
    }

    // ---- fuel orders ----

    @Test
    public void ordersFuelAndPaysByBalance() {
        String token = login(PARTNER);
        // The balance is read before the order so the deduction can be checked as a difference.
        // With 200 entered it must drop by exactly 200.
        double before = money(token);
        MainActivity activity = home(PARTNER);
        View pop = openStation(activity, 0);
        assertEquals("[城北加油站(环城北路店), 油品, 92#汽油, 7.62元/升, 加油方式, 到店加油, 金额(元), 立即付款]", texts(pop).toString());
        ((TextView) pop.findViewById(R.id.qixiu_jutimiaoshu_E)).setText("200");
        // The amount is typed straight into the field before the agreement and payment popups
        // open. The payment popup must echo it as "金额：￥200.0".
        View pay = agreeAndChoose(activity, pop, R.id.line_YuE);
        assertTrue(texts(pay).contains("金额：￥200.0"));
        click(pay.findViewById(R.id.butt_ZF));
        // A successful payment replaces the payment popup, so the check is on view identity rather
        // than text.
        waitFor(() -> popup(activity) != pay);
        assertEquals("[城北加油站(环城北路店), 加油付款成功, 进店导航]", texts(popup(activity)).toString());

        assertEquals(before - 200, money(token), 1e-6);
        // The first order in the status-2 list is taken as the one just placed, and its goods id,
        // price and pay type are compared with the values the server recorded.
        JsonObject order = latestServiceOrder(token, 2);
        assertEquals(11, order.get("goods_id").getAsInt());
        assertEquals(200, order.get("order_price").getAsDouble(), 1e-6);
        assertEquals(3, order.get("pay_type").getAsInt());
    }

    @Test
    public void fuelOrderRulesDeliveryFeeAndUnpaidAlipay() {
        String token = login(PARTNER);
        double before = money(token);
        MainActivity activity = home(PARTNER);
        // Switching the first station's grade shows the spinner refetching that grade's price. The
        // popup is then closed, so the second station is opened fresh.
        View first = openStation(activity, 0);
        ((Spinner) first.findViewById(R.id.spinner_weixiu_leixing)).setSelection(3);   // 0#柴油, 4th grade
        waitFor(() -> texts(first).contains("7.28元/升"));
        click(first.findViewById(R.id.back));

        // Marker index 1 is the second station. Its popup shows 7.58元/升 for its default grade.
        View pop = openStation(activity, 1);                                              // three grades here
        assertTrue(texts(pop).contains("7.58元/升"));
        // With no amount entered, tapping pay shows a toast and leaves the same popup open, so no
        // agreement popup appears.
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        assertEquals("请输入价格", lastToast());
        assertTrue(popup(activity) == pop);

        ((Spinner) pop.findViewById(R.id.spinner_jiayou_leixing)).setSelection(1);        // 要求配送: + 12 delivery
        waitFor(() -> texts(pop).contains("要求配送"));
        ((TextView) pop.findViewById(R.id.qixiu_jutimiaoshu_E)).setText("100");
        // 100 entered plus the 12 delivery fee from 要求配送 gives the 112.0 shown in the payment
        // popup.
        View pay = agreeAndChoose(activity, pop, R.id.aliPay);
        assertTrue(texts(pay).contains("金额：￥112.0"));
        click(pay.findViewById(R.id.butt_ZF));
        // Alipay cannot complete under the test runtime, so the app reports 支付失败. The order is
        // still created, as the status-1 list shows next.
        waitFor(() -> "支付失败".equals(lastToast()));

        JsonObject order = latestServiceOrder(token, 1);
        assertEquals(21, order.get("goods_id").getAsInt());
        assertEquals(100, order.get("order_price").getAsDouble(), 1e-6);
        // The delivery fee is stored apart from order_price, which stays at the 100 typed in.
        assertEquals(12, order.get("express_price").getAsDouble(), 1e-6);
        assertEquals(2, order.get("send_type").getAsInt());
        // The balance must not change because the unpaid Alipay order took nothing from it.
        assertEquals(before, money(token), 1e-6);
    }

    @Test
    public void payTappedBeforeTheStationsGradesArriveWaitsForThem() {
        MainActivity activity = home(PARTNER);
        // Opening and closing station 0 once lets home's replies settle, so the next marker tap
        // starts a fresh grade request.
        click(openStation(activity, 0).findViewById(R.id.back));
        markerViews(activity.findViewById(R.id.map)).get(1).performClick();     // no looper turn: the grades are on their way
        View pop = popup(activity);
        ((TextView) pop.findViewById(R.id.qixiu_jutimiaoshu_E)).setText("100");
        // Called with performClick and not the click helper, so the tap happens while the grade
        // reply is still pending. The popup must stay put and not move on to the agreement.
        pop.findViewById(R.id.jiayou_lijifukuan).performClick();
        assertTrue(popup(activity) == pop);
        waitFor(() -> texts(pop).contains("7.58元/升"));
        // Once the grades have landed, the same tap moves on to the agreement popup.
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        assertTrue(texts(popup(activity)).contains("加油服务协议"));
    }

    @Test
    public void weChatFuelPaymentShowsSuccessOnlyOnWeChatsAnswer() {
        MainActivity activity = home(PARTNER);
        View pop = openStation(activity, 0);
        ((TextView) pop.findViewById(R.id.qixiu_jutimiaoshu_E)).setText("50");
        View pay = agreeAndChoose(activity, pop, R.id.wexinPay);
        click(pay.findViewById(R.id.butt_ZF));
        // After the order request is answered the payment popup is still showing, because success
        // depends only on the WeChat event.
        waitFor(AppTest::repliesDone);              // the order is placed; WeChat has not answered
        assertTrue(popup(activity) == pay);
        // EventBus delivers posts made on the main thread before post returns for main-thread
        // subscribers, so the success popup can be asserted right away with no wait.
        EventBus.getDefault().post(new EtBean("wx_pay", 0));        // what WeChat's pay result screen posts
        assertEquals("[城北加油站(环城北路店), 加油付款成功, 进店导航]", texts(popup(activity)).toString());
    }

    // ---- repair and rescue popups ----

    @Test
    public void repairPopupWantsADescriptionThenNavigates() {
        MainActivity activity = home(BackendServer.SEEDED_PHONE);
        MapView map = activity.findViewById(R.id.map);
        click(activity.findViewById(R.id.QiXiu_layout));
        waitFor(() -> markerTexts(map).contains("距离"));
        click(markerViews(map).get(0));
        View pop = popup(activity);
        // The repair popup loads its service types after opening, so the test waits for the first
        // type before reading the popup.
        waitFor(() -> texts(pop).contains("常规保养"));
        assertEquals("[快修汽车服务(天目山路店), 联系电话：0571-00000005, 维修类型, 常规保养, 立即前往]", texts(pop).toString());
        // With the description empty, tapping go only shows a toast. The map app is not installed
        // yet, so this step cannot be confused with the missing-app path.
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        assertEquals("请输入汽修需求", lastToast());

        // installAmap registers the map package in the shadow package manager, so the popup's
        // check for the map app now succeeds.
        installAmap();
        ((TextView) pop.findViewById(R.id.qixiu_jutimiaoshu_E)).setText("换机油");
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        // getNextStartedActivity pops the intent the popup fired. The URI carries the provider's
        // coordinates and name as the route destination.
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals(AMAP_APP, nav.getPackage());
        assertEquals("amapuri://route/plan/?dlat=30.273&dlon=120.13&dname=快修汽车服务(天目山路店)&dev=0&t=0", nav.getDataString());
        // The popup closes once navigation is launched.
        assertFalse(pop.isShown());
    }

    @Test
    public void rescuePopupNavigatesOnlyWithTheMapAppInstalled() {
        MainActivity activity = home(BackendServer.SEEDED_PHONE);
        MapView map = activity.findViewById(R.id.map);
        click(activity.findViewById(R.id.JiuYuan_layout));
        waitFor(() -> markerTexts(map).contains("救援"));
        click(markerViews(map).get(0));
        View pop = popup(activity);
        assertTrue(texts(pop).contains("联系电话：0571-00000007"));
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        // Without the map package the rescue popup shows this toast and starts nothing, as the
        // null next intent confirms.
        assertEquals("没有安装高德地图客户端", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        installAmap();
        // The marker is tapped again because the first attempt left the popup state unknown. The
        // second tap must launch navigation to 安途's coordinates.
        click(markerViews(map).get(0));
        click(popup(activity).findViewById(R.id.jiayou_lijifukuan));
        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals("amapuri://route/plan/?dlat=30.26&dlon=120.15&dname=安途道路救援(西湖)&dev=0&t=0", nav.getDataString());
    }

    // ---- route planning ----

    @Test
    public void routePlanningDrawsTheDrivingRoute() {
        MainActivity activity = home(BackendServer.SEEDED_PHONE);
        MapView map = activity.findViewById(R.id.map);
        click(activity.findViewById(R.id.text_YanTu));
        // Waiting for every reply first matters: the station reload would otherwise clear the map
        // after the route is drawn.
        waitFor(AppTest::repliesDone);                   // the tap also reloads the stations, which clears the map
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The search screen is built from the exact intent MainActivity started, so its result can
        // later be routed back with receiveResult.
        GuanJianZiSouSuoActivity search = Robolectric.buildActivity(GuanJianZiSouSuoActivity.class, request).setup().get();
        // The start list is filled from a search around the stored fix before any keyword is
        // entered.
        waitFor(() -> texts(search.findViewById(R.id.lv)).contains("浙江省人民政府"));   // start: where the fix is
        ((TextView) search.findViewById(R.id.keyWord)).setText("雷峰塔");
        click(search.findViewById(R.id.searchButton));
        assertTrue(texts(search.findViewById(R.id.lv)).contains("南山路15号"));
        click(search.findViewById(R.id.tV_BaoCun));
        assertTrue(search.isFinishing());

        // receiveResult hands the search screen's result code and intent back to MainActivity as
        // the answer to its own request, which triggers the route drawing.
        shadowOf(activity).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Exactly one Polyline child means one driving route was drawn.
        waitFor(() -> lines(map) == 1);
        List<String> points = new ArrayList<>();
        // Only markers with no attached object are collected, which keeps the tagged station
        // markers out. The start (30.2755, 120.1545) and the destination (30.2312, 120.1488) must
        // both be among them.
        for (Marker m : map.getMap().getMapScreenMarkers()) if (m.getObject() == null) points.add(m.getPosition().toString());
        assertTrue(points.contains("lat/lng: (30.2755,120.1545)"));
        assertTrue(points.contains("lat/lng: (30.2312,120.1488)"));
    }

    @Test
    public void routeSearchRefusesEmptyKeywordsAndMissingPoints() {
        // Emptying the stored location leaves the start search with nothing to find, so the start
        // point has to be picked by hand later.
        SPUtils.put(RuntimeEnvironment.getApplication(), "sp_weizhi", "");   // no fix yet: no start found
        GuanJianZiSouSuoActivity search = Robolectric.setupActivity(GuanJianZiSouSuoActivity.class);
        // A condition that is true at once makes waitFor serve only to let the start search's
        // pending work run.
        waitFor(() -> true);                                                    // the fix's search finds nothing
        click(search.findViewById(R.id.tV_BaoCun));
        // The toasts come in order: first the missing destination, then the empty keyword, then
        // the missing start, then the empty start keyword.
        assertEquals("请选定您要前往的地方！", lastToast());
        click(search.findViewById(R.id.searchButton));
        assertEquals("请输入搜索关键字", lastToast());

        ((TextView) search.findViewById(R.id.keyWord)).setText("雷峰塔");
        click(search.findViewById(R.id.searchButton));
        click(search.findViewById(R.id.tV_BaoCun));
        assertEquals("请选定您的起始点地方！", lastToast());
        click(search.findViewById(R.id.searchButton_qishi));
        assertEquals("请输入搜索关键字", lastToast());

        ((TextView) search.findViewById(R.id.keyWord_qishi)).setText("武林广场");
        click(search.findViewById(R.id.searchButton_qishi));
        click(search.findViewById(R.id.tV_BaoCun));
        // The search screen finishes with result code 112. The start latitude comes from 武林广场 and
        // the destination latitude from 雷峰塔, each within 1e-9.
        assertEquals(112, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(30.2737, result.getDoubleExtra("HQ_lat_QS", 0), 1e-9);
        assertEquals(30.2312, result.getDoubleExtra("HQ_lat", 0), 1e-9);
    }

    // ---- messages ----

    @Test
    public void tappingAMessageMarksItReadAndLowersTheBadge() {
        String token = login(PARTNER);
        JsonArray mine = post("user/msg_list", "token", token, "page", "0", "pageSize", "15").getAsJsonArray("data");
        int unread = post("user/get_unread_messages", "token", token).getAsJsonObject("data").get("count").getAsInt();
        JsonObject target = null;
        // The first unread message on the server is picked as the target. assertNotNull fails the
        // test if PARTNER has none left.
        for (JsonElement m : mine) if (target == null && m.getAsJsonObject().get("is_read").getAsInt() == 0) target = m.getAsJsonObject();
        assertNotNull(target);
        String content = target.get("content").getAsString();
        MainActivity activity = home(PARTNER);
        TextView badge = activity.findViewById(R.id.xiaoxishu);
        // The badge must first match the server's count, so that the drop by one after the tap can
        // be told apart from a late initial load.
        waitFor(() -> badge.getText().toString().equals("" + unread));

        click(activity.findViewById(R.id.xiaoxi));
        // The started intent is replayed into a real XiaoXiActivity, because Robolectric does not
        // launch it by itself.
        XiaoXiActivity messages = Robolectric.buildActivity(XiaoXiActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = messages.findViewById(R.id.rV_XiaoXi);
        // Waiting for the full list size ensures the target's row exists before row() looks for it
        // by content.
        waitFor(() -> list.getAdapter().getItemCount() == mine.size());
        // type_chose marks an unread row and type_dis a read one. Both the badge and the icon are
        // checked after the tap.
        assertEquals(R.drawable.type_chose, icon(row(list, content)));
        click(row(list, content));
        // The MainActivity badge drops from unread to unread - 1, which shows the read reaches the
        // home screen as well.
        waitFor(() -> badge.getText().toString().equals("" + (unread - 1)));

        // The server's list is reread and only the row with the target's msg_id is checked, so
        // other messages may be in any state.
        for (JsonElement m : post("user/msg_list", "token", token, "page", "0", "pageSize", "15").getAsJsonArray("data")) {
            if (m.getAsJsonObject().get("msg_id").equals(target.get("msg_id"))) assertEquals(1, m.getAsJsonObject().get("is_read").getAsInt());
        }
        // The icon changes only after the list reloads from the server, hence the wait.
        waitFor(() -> icon(row(list, content)) == R.drawable.type_dis);   // the list reloaded
        assertEquals(mine.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void aReadRowReboundToANewUnreadMessageShowsItUnread() {
        // A fresh login yields one unread welcome message, so the list starts with exactly one
        // row.
        String token = login("13740000012");                  // a new user: only its unread welcome
        String welcome = "注册成功，充值即享赠送金额。";
        XiaoXiActivity messages = Robolectric.setupActivity(XiaoXiActivity.class);
        RecyclerView list = messages.findViewById(R.id.rV_XiaoXi);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, welcome));
        waitFor(() -> icon(row(list, welcome)) == R.drawable.type_dis);

        post("user/apply_shop", "token", token);              // a new message comes first in the list
        // The tap marks the welcome read and reloads the list. Because the new message now sits
        // first, the old read row's view holder is rebound to it.
        click(row(list, welcome));                            // the reload rebinds the read row to it
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The rebound row must show type_chose for the new unread message, while the welcome keeps
        // type_dis.
        assertEquals(R.drawable.type_chose, icon(row(list, "您的商家入驻申请已提交，请等待审核。")));
        assertEquals(R.drawable.type_dis, icon(row(list, welcome)));
    }

    @Test
    public void messagesOfALoggedOutUserShowTheServerRefusal() {
        // An empty token makes the server refuse the list request, and that refusal is the toast
        // awaited below.
        SPUtils.put(RuntimeEnvironment.getApplication(), "sp_token", "");
        XiaoXiActivity messages = Robolectric.setupActivity(XiaoXiActivity.class);
        waitFor(() -> "请先登录".equals(lastToast()));
        // The adapter stays empty after the refusal.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.rV_XiaoXi)).getAdapter().getItemCount());
    }

    @Test
    public void dateLabelsCountWholeStepsAndYesterdayIsTheDayBefore() {
        Date now = new Date();
        // A date 10,000 ms before now is labelled in whole seconds as "10秒前".
        assertEquals("10秒前", DateUtils.sdfDateDay(new Date(now.getTime() - 10000)));
        // Date's deprecated constructor normalises day 0 or a negative day into the previous
        // month, so yesterday at 12:00 is right even on the first of a month.
        Date yesterday = new Date(now.getYear(), now.getMonth(), now.getDate() - 1, 12, 0);
        // The expected result follows the year. The label is "昨天12:00:00" only when yesterday is
        // in the current year, so on 1 January the assertion expects a different label.
        assertEquals(yesterday.getYear() == now.getYear(), DateUtils.sdfDateDay(yesterday).equals("昨天12:00:00"));
        // This date has yesterday's day of the month but one month earlier; month -1 rolls back
        // into December of the year before. It must not be labelled 昨天.
        Date monthEarlier = new Date(now.getYear(), now.getMonth() - 1, now.getDate() - 1, 12, 0);
        assertFalse(DateUtils.sdfDateDay(monthEarlier).startsWith("昨天"));
    }

    // ---- helpers ----

    /**
     * The home tab once the fuel stations are on the map and every start-up request has answered. The
     * fix here comes before the fuel list, so two seller_list requests race: goods_id 0 (every fuel's
     * lowest price) and the first fuel's; either reply may land last.
     */
    private static MainActivity home(String phone) {
        // The login comes before setupActivity, so the activity starts with this phone's session.
        login(phone);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MapView map = activity.findViewById(R.id.map);
        // A "￥" in the marker texts shows that the fuel stations are on the map.
        waitFor(() -> markerTexts(map).contains("￥"));
        // Waiting for every reply lets both racing seller_list replies land, so later reloads in a
        // test do not mix with them.
        waitFor(AppTest::repliesDone);
        return activity;
    }

    /**
     * Marker views are the map's direct children whose tag is a Marker, returned in child order.
     * That order is the index order used by openStation.
     */
    private static List<View> markerViews(MapView map) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) if (map.getChildAt(i).getTag() instanceof Marker) out.add(map.getChildAt(i));
        return out;
    }

    /**
     * Each marker is listed as a list of its texts, and the whole thing is printed as a string so
     * the tests can compare it exactly or search it.
     */
    private static String markerTexts(MapView map) {
        List<List<String>> out = new ArrayList<>();
        for (View v : markerViews(map)) out.add(texts(v));
        return out.toString();
    }

    /**
     * The count of drawn routes is the number of map children tagged with a Polyline.
     */
    private static int lines(MapView map) {
        int n = 0;
        for (int i = 0; i < map.getChildCount(); i++) if (map.getChildAt(i).getTag() instanceof Polyline) n++;
        return n;
    }

    /**
     * Each popup opened replaces the latest popup window, so comparing this view with an earlier
     * one tells whether a tap opened a new popup.
     */
    private static View popup(MainActivity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the fuel station's marker; its popup once the station's grades have loaded. */
    private static View openStation(MainActivity activity, int index) {
        // The index follows markerViews' child order.
        click(markerViews(activity.findViewById(R.id.map)).get(index));
        View pop = popup(activity);
        // "元/升" appears only once a grade price has been shown.
        waitFor(() -> texts(pop).toString().contains("元/升"));
        return pop;
    }

    /** 立即付款, then 同意并去支付 in the agreement; the payment popup with the payment chosen. */
    private static View agreeAndChoose(MainActivity activity, View pop, int payment) {
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        View agreement = popup(activity);
        assertTrue(texts(agreement).contains("加油服务协议"));
        // The agreement's back button is the agree-and-pay action here, and it opens the payment
        // popup in place of the agreement.
        click(agreement.findViewById(R.id.back));
        View pay = popup(activity);
        click(pay.findViewById(payment));
        return pay;
    }

    /**
     * The list is measured and laid out at 1080×4000 so the RecyclerView creates child views that
     * can be searched by text. Without a layout it has no children.
     */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first child containing the text is returned. If none matches, the error lists every
        // text so the failure shows what was on screen.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * The drawable's resource id tells type_chose (unread) from type_dis (read).
     */
    private static int icon(View message) {
        return shadowOf(((ImageView) message.findViewById(R.id.Image_Xuanzhongzhuangtai)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A PackageInfo with the map package name, installed in the shadow package manager, is enough
     * for the app's package lookup to find the map app.
     */
    private static void installAmap() {
        PackageInfo info = new PackageInfo();
        info.packageName = AMAP_APP;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = AMAP_APP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reads the balance straight from the server, so it is independent of what the screen shows.
     */
    private static double money(String token) {
        return post("user/user_info", "token", token).getAsJsonObject("data").get("money").getAsDouble();
    }

    /**
     * Takes element 0 of the first page of service orders with the given status, and throws if
     * that list is empty.
     */
    private static JsonObject latestServiceOrder(String token, int status) {
        return post("order/service_order_list", "token", token, "status", "" + status, "page", "0", "pageSize", "15")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }
}

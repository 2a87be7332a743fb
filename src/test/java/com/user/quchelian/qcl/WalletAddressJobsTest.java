/*
 * Drives the recharge, browsing history, favourites and delivery address screens through
 * Robolectric. Each test checks both what the screen shows and what the backend then holds, which
 * it reads by calling the backend directly with the login token. Most tests log in with a phone
 * number that no other test here uses, and seed their data through post before opening a screen.
 * Navigation goes through next, which opens the activity a screen just requested using its own
 * Intent, and returnResult, which passes a finished child's result back to the parent. rows forces
 * a layout pass so that list rows exist to read and click.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.ui.activity.ChongZhiActivity;
import com.user.quchelian.qcl.ui.activity.GeRenZiLiaoActivity;
import com.user.quchelian.qcl.ui.activity.LiuLanActivity;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;
import com.user.quchelian.qcl.ui.activity.ShouCangActivity;
import com.user.quchelian.qcl.ui.activity.ShouHuoDiZhiActivity;
import com.user.quchelian.qcl.ui.activity.ShouHuoDiZhiBianJiActivity;
import com.user.quchelian.qcl.ui.activity.ShouHuoDiZhiXinZengActivity;
import com.user.quchelian.qcl.ui.activity.dingdiansousuo.SearchaActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuActivity;
import com.user.quchelian.qcl.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

/** Recharge, browsing history, favourites and delivery addresses, through their screens. */
public class WalletAddressJobsTest extends AppTest {

    // ---- recharge ----

    @Test
    public void rechargeShowsBalanceAndOptionsAndPaymentsStayUnpaid() throws Exception {
        // The token returned by login is reused for direct backend calls that set up or check data
        // outside the screens.
        String token = login(BackendServer.SEEDED_PHONE);
        // The balance is read before the screen opens; it is later checked both against the label
        // and against the balance after the two payment attempts.
        double money = balance(token);
        ChongZhiActivity a = Robolectric.setupActivity(ChongZhiActivity.class);
        TextView yue = a.findViewById(R.id.text_YuE);
        RecyclerView grid = a.findViewById(R.id.chongzhilie);
        waitFor(() -> repliesDone() && rows(grid).size() == 4);   // the layout shows 0.00 before the reply
        assertEquals(String.format("余额：￥%.2f元", money), yue.getText().toString());
        // Each option row shows the amount and the bonus as separate texts; row 0 is the 100
        // option with a bonus of 10.
        assertEquals(Arrays.asList("￥100.0元", "赠送：10.0元"), texts(rows(grid).get(0)));
        int white = a.getResources().getColor(R.color.white);
        // White text on row 0 and a different colour on row 1 is how the first option appears
        // preselected when the screen opens.
        assertEquals(white, ((TextView) rows(grid).get(0).findViewById(R.id.SC_sousuoliebiao_T)).getCurrentTextColor());
        assertNotEquals(white, ((TextView) rows(grid).get(1).findViewById(R.id.SC_sousuoliebiao_T)).getCurrentTextColor());

        // Paying through Alipay ends in the failure toast, so no money is credited on this path.
        click(a.findViewById(R.id.image_ZhiFuBao));
        click(a.findViewById(R.id.butt_ChongZhi));
        waitFor(() -> "支付失败".equals(lastToast()));      // the Alipay stand-in answers unpaid

        // The collector is registered only around the WeChat attempt, so it sees just the events
        // posted by that path.
        Events events = new Events();
        EventBus.getDefault().register(events);
        click(a.findViewById(R.id.image_WeiXin));
        click(a.findViewById(R.id.butt_ChongZhi));
        waitFor(() -> events.types.contains("WX_CZ"));     // the order was made and handed to the WeChat SDK
        EventBus.getDefault().unregister(events);
        assertEquals("支付失败", lastToast());              // no 充值成功: WeChat reported nothing
        // Neither attempt succeeded, so the balance must be unchanged; 0.001 absorbs double
        // rounding.
        assertEquals(money, balance(token), 0.001);
    }

    @Test
    public void rechargeWechatSuccessReloadsBalanceAndFailureShowsServerMessage() {
        // A fresh account holds no money, so the label settles at 0.00 once the reply arrives.
        login("13700000043");
        ChongZhiActivity a = Robolectric.setupActivity(ChongZhiActivity.class);
        TextView yue = a.findViewById(R.id.text_YuE);
        waitFor(AppTest::repliesDone);
        assertEquals("余额：￥0.00元", yue.getText().toString());
        // Clearing the label lets the later wait pass only after a new balance reply has rewritten
        // it.
        yue.setText("");
        EventBus.getDefault().post(new EtBean("WX_CZ", 1));   // what a WeChat success report carries
        assertEquals("充值成功！", lastToast());
        waitFor(() -> yue.getText().length() > 0);           // the balance is asked for again

        // Overwriting the stored token makes the next screen's balance request carry a token that
        // the server rejects, which the screen turns into the login prompt.
        SPUtils.put(MyApp.myApplication, "sp_token", "expired");
        Robolectric.setupActivity(ChongZhiActivity.class);
        waitFor(() -> "请先登录".equals(lastToast()));
    }

    // ---- history, favourites ----

    @Test
    public void historyListsOpenedGoodsAndOpensDetail() throws Exception {
        String token = login("13700000044");
        // Fetching goods detail with the token records a view, so goods 101 is viewed first and
        // 106 last.
        String first = post("goods/goods_detail", "token", token, "goods_id", "101").getAsJsonObject("data").get("name").getAsString();
        String last = post("goods/goods_detail", "token", token, "goods_id", "106").getAsJsonObject("data").get("name").getAsString();
        LiuLanActivity a = Robolectric.setupActivity(LiuLanActivity.class);
        RecyclerView list = a.findViewById(R.id.LiuLan_shangpinpingjia_liebiao_L);
        waitFor(() -> rows(list).size() == 2);
        // The most recently viewed goods comes first: 106 is row 0 and 101 is row 1.
        assertEquals(last, texts(rows(list).get(0)).get(0));
        assertEquals(first, texts(rows(list).get(1)).get(0));
        click(rows(list).get(1));
        assertDetail(a, 101);
    }

    @Test
    public void favouritesOpenAndRemoveAfterDialog() throws Exception {
        String token = login("13700000045");
        // Goods 101 is collected before 106, and the list shows 106 first, so row 1 is goods 101.
        post("goods/conllect_goods", "token", token, "goods_id", "101");
        post("goods/conllect_goods", "token", token, "goods_id", "106");
        ShouCangActivity a = Robolectric.setupActivity(ShouCangActivity.class);
        RecyclerView list = a.findViewById(R.id.ShouCang_shangpinpingjia_liebiao_L);
        waitFor(() -> rows(list).size() == 2);
        click(rows(list).get(1).findViewById(R.id.shoucangliebiao));
        assertDetail(a, 101);

        // Row 0 is goods 106; cancelling the dialog must leave both favourites on the server.
        click(rows(list).get(0).findViewById(R.id.Shan_T));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除此收藏商品?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, post("user/conllect_list", "token", token).getAsJsonArray("data").size());

        // Confirming this time removes 106, so only 101 should remain, on the server and on
        // screen.
        click(rows(list).get(0).findViewById(R.id.Shan_T));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> rows(list).size() == 1);
        JsonArray left = post("user/conllect_list", "token", token).getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals(101, left.get(0).getAsJsonObject().get("goods_id").getAsInt());
        assertEquals(left.get(0).getAsJsonObject().get("name").getAsString(), texts(rows(list).get(0)).get(0));
    }

    // ---- addresses ----

    @Test
    public void addressesListFromProfile() throws Exception {
        String token = login(BackendServer.SEEDED_PHONE);
        GeRenZiLiaoActivity profile = Robolectric.setupActivity(GeRenZiLiaoActivity.class);
        // The address list is reached from the profile screen's address entry, which checks that
        // entry's navigation as well as the list itself.
        click(profile.findViewById(R.id.lV_DiZhiGuanLi));
        ShouHuoDiZhiActivity a = next(profile, ShouHuoDiZhiActivity.class);
        JsonArray held = addresses(token);
        // The seeded account must already hold addresses, or the loop below would check nothing.
        assertTrue(held.size() > 0);
        RecyclerView list = a.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        // Rows are compared index by index with the backend list, so the screen must keep the
        // server's order.
        waitFor(() -> rows(list).size() == held.size());
        for (int i = 0; i < held.size(); i++) {
            JsonObject ad = held.get(i).getAsJsonObject();
            List<String> shown = texts(rows(list).get(i));
            assertTrue(shown.contains("收货人：" + ad.get("addr_user").getAsString()));
            assertTrue(shown.contains("收货地址：" + ad.get("addr_detail").getAsString()));
            // The 默认 tag must appear exactly on the row whose isDefault is 1 and on no other.
            assertEquals(ad.get("isDefault").getAsInt() == 1, shown.contains("默认"));
        }
    }

    @Test
    public void addAddressWithMapPlaceAsDefault() throws Exception {
        String token = login("13700000047");
        // An existing address lets the test check that the new default is ordered ahead of it and
        // that the old one loses its default flag.
        addAddress(token, "旧地址");
        ShouHuoDiZhiActivity list = openAddresses(1);
        click(list.findViewById(R.id.ShouHuo_XinZeng));
        ShouHuoDiZhiXinZengActivity add = next(list, ShouHuoDiZhiXinZengActivity.class);
        type(add, R.id.ShangCheng_ShouHuoDiZhi_shouhuoren_E, "赵六");
        type(add, R.id.ShangCheng_ShouHuoDiZhi_dianhua_E, "13700000047");
        type(add, R.id.ShangCheng_XiangXiDiZhi_dianhua_E, "8幢302室");
        // Tapping image_moren marks the new address as the default before the place is picked.
        click(add.findViewById(R.id.image_moren));

        click(add.findViewById(R.id.linear_DingWei));
        DiTuActivity map = next(add, DiTuActivity.class);
        // The add screen passes yemian as 1 to the map, and this value is pinned here.
        assertEquals(1, map.getIntent().getIntExtra("yemian", 0));
        RecyclerView places = map.findViewById(R.id.DiTu_liebiao);
        waitFor(() -> rows(places).size() > 1);
        // Row 1 is picked, and its text is kept to compare with the add screen's label and with
        // the addr_name saved on the server.
        String place = ((TextView) rows(places).get(1).findViewById(R.id.tv_detailAddress)).getText().toString();
        click(rows(places).get(1).findViewById(R.id.ll_item_layout));
        // The map screen finished after the pick, so its result is delivered to the add screen
        // here.
        returnResult(add, map);
        assertEquals(place, ((TextView) add.findViewById(R.id.text_DingWei)).getText().toString());

        click(add.findViewById(R.id.butt_XZ));
        // Saving finishes the add screen, and the list must then reload to two rows on its own.
        waitFor(add::isFinishing);
        RecyclerView rv = list.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        waitFor(() -> rows(rv).size() == 2);
        JsonObject saved = addresses(token).get(0).getAsJsonObject();     // the default comes first
        assertEquals("赵六", saved.get("addr_user").getAsString());
        assertEquals("8幢302室", saved.get("addr_detail").getAsString());
        assertEquals(place, saved.get("addr_name").getAsString());
        assertEquals(1, saved.get("isDefault").getAsInt());
        // The earlier address, now second, has lost its default flag because the new address took
        // it.
        assertEquals(0, addresses(token).get(1).getAsJsonObject().get("isDefault").getAsInt());
        assertTrue(texts(rows(rv).get(0)).contains("收货人：赵六"));
    }

    @Test
    public void addAddressRefusesEachMissingInputInTurn() throws Exception {
        String token = login("13700000048");
        // The add screen is opened directly, and each click fills one more input, so the refusal
        // toasts must come in this order: name, phone, detail, then place.
        ShouHuoDiZhiXinZengActivity add = Robolectric.setupActivity(ShouHuoDiZhiXinZengActivity.class);
        View save = add.findViewById(R.id.butt_XZ);
        click(save);
        assertEquals("请输入您的姓名", lastToast());
        type(add, R.id.ShangCheng_ShouHuoDiZhi_shouhuoren_E, "赵六");
        click(save);
        assertEquals("请输入您的手机号", lastToast());
        type(add, R.id.ShangCheng_ShouHuoDiZhi_dianhua_E, "13700000048");
        click(save);
        assertEquals("请输入您的详细地址", lastToast());
        type(add, R.id.ShangCheng_XiangXiDiZhi_dianhua_E, "8幢302室");
        click(save);
        // With all the text filled but no map place chosen, saving is still refused.
        assertEquals("请定位并获取您的收货地址", lastToast());
        assertFalse(add.isFinishing());
        // None of the refused saves reached the server.
        assertEquals(0, addresses(token).size());
    }

    @Test
    public void editAddressSavesEditedValuesPlaceAndDefault() throws Exception {
        String token = login("13700000049");
        addAddress(token, "甲");
        addAddress(token, "乙");                                 // not default: the first one is
        ShouHuoDiZhiActivity list = openAddresses(2);
        RecyclerView rv = list.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        // Row 1 holds 乙, since the default address 甲 is listed first.
        click(rows(rv).get(1).findViewById(R.id.rV_BianJi));
        ShouHuoDiZhiBianJiActivity edit = next(list, ShouHuoDiZhiBianJiActivity.class);
        assertEquals("乙", ((EditText) edit.findViewById(R.id.ShouHuoRen_E)).getText().toString());
        type(edit, R.id.ShouHuoRen_E, "乙改");
        type(edit, R.id.DianHua_E, "13711112222");

        // Tapping the detail field opens the place search rather than editing the text in place.
        click(edit.findViewById(R.id.XiangXiDiZhi_E));
        SearchaActivity search = next(edit, SearchaActivity.class);
        type(search, R.id.Searcha_keyWord, "武林广场");
        click(search.findViewById(R.id.Searcha_searchButton));
        RecyclerView found = search.findViewById(R.id.Searcha_liebiao);
        waitFor(() -> rows(found).size() > 0);
        click(rows(found).get(0).findViewById(R.id.ll_item_layout));
        returnResult(edit, search);
        TextView detail = edit.findViewById(R.id.XiangXiDiZhi_E);
        // Picking a search result fills the detail field with the place's province, city and
        // district, and the test then appends the street part.
        assertEquals("浙江省杭州市下城区", detail.getText().toString());
        detail.append("体育场路5号");
        // This makes 乙 the default, so after saving it moves to row 0.
        click(edit.findViewById(R.id.image_moren));

        click(edit.findViewById(R.id.tV_BaoCun));
        waitFor(edit::isFinishing);
        waitFor(() -> texts(rows(rv).get(0)).contains("收货人：乙改"));
        JsonObject saved = addresses(token).get(0).getAsJsonObject();
        assertEquals("乙改", saved.get("addr_user").getAsString());
        assertEquals("13711112222", saved.get("addr_tel").getAsString());
        assertEquals("浙江省杭州市下城区体育场路5号", saved.get("addr_detail").getAsString());
        assertEquals("武林广场", saved.get("addr_name").getAsString());
        // The coordinates saved are those of the chosen search result, not the ones 乙 was created
        // with; 1e-6 is the tolerance for comparing doubles.
        assertEquals(30.2737, saved.get("lat").getAsDouble(), 1e-6);
        assertEquals(1, saved.get("isDefault").getAsInt());
    }

    @Test
    public void deleteAddressAfterDialog() throws Exception {
        String token = login("13700000050");
        addAddress(token, "甲");
        addAddress(token, "乙");
        ShouHuoDiZhiActivity list = openAddresses(2);
        RecyclerView rv = list.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        // Row 1 is 乙; after the cancel, both addresses must still be on the server.
        click(rows(rv).get(1).findViewById(R.id.Shan_T));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除此地址?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, addresses(token).size());

        click(rows(rv).get(1).findViewById(R.id.Shan_T));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> rows(rv).size() == 1);
        JsonArray left = addresses(token);
        assertEquals(1, left.size());
        assertEquals("甲", left.get(0).getAsJsonObject().get("addr_user").getAsString());
        assertTrue(texts(rows(rv).get(0)).contains("收货人：甲"));
    }

    // ---- helpers ----

    /** Collects the EtBean types posted while registered. */
    public static class Events {
        /**
         * The test thread reads this list after waitFor sees the WX_CZ type in it.
         */
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(EtBean e) {
            // Only the type string is recorded, since the test asserts on nothing else.
            types.add(e.getType());
        }
    }

    private static double balance(String token) throws IOException {
        // The balance is taken from data.money in the user_info reply.
        return post("user/user_info", "token", token).getAsJsonObject("data").get("money").getAsDouble();
    }

    private static JsonArray addresses(String token) throws IOException {
        return post("user/addressList", "token", token).getAsJsonArray("data");
    }

    /**
     * Every address gets the same phone, region and coordinates and a detail of user plus 的门牌, and
     * is sent with isDefault 0; in editAddressSavesEditedValuesPlaceAndDefault, the first one
     * added still ends up as the default.
     */
    private static void addAddress(String token, String user) throws IOException {
        post("user/addAddress", "token", token, "addr_user", user, "addr_tel", "13700000000", "province", "浙江省",
                "city", "杭州市", "area", "西湖区", "lat", "30.2755", "lng", "120.1545", "addr_name", "浙江省人民政府",
                "addr_detail", user + "的门牌", "isDefault", "0");
    }

    /**
     * Waits for exactly count rows, so callers must pass the number of addresses the account
     * holds, or the wait never ends.
     */
    private static ShouHuoDiZhiActivity openAddresses(int count) {
        ShouHuoDiZhiActivity a = Robolectric.setupActivity(ShouHuoDiZhiActivity.class);
        RecyclerView rv = a.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        waitFor(() -> rows(rv).size() == count);
        return a;
    }

    /** Lays the list out as a frame would and returns its row views. */
    private static List<View> rows(RecyclerView rv) {
        // Without a real frame a RecyclerView creates no children, so it is measured and laid out
        // at a fixed 1080 by 6000; rows that would fall past 6000 pixels are not created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /**
     * Text is set directly, with no key events, so only what the screen reads from the field on
     * save is exercised.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Starts the activity the screen just asked for, with the Intent it built. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the queue, so each started screen can be
        // taken only once.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), it.getComponent().getClassName());
        // Building with the captured Intent passes the extras set by the screen to the new
        // activity.
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    private static void returnResult(Activity parent, Activity child) {
        // A result is only final once the child has finished.
        assertTrue(child.isFinishing());
        // The child's own Intent identifies which request this result answers, so the parent's
        // result callback receives it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void assertDetail(Activity from, int goodsId) {
        // This removes the started Intent from the queue; the good_id extra must name the goods
        // row that was clicked.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(ShangPinXiangQing.class.getName(), it.getComponent().getClassName());
        assertEquals(goodsId, it.getIntExtra("good_id", 0));
    }
}

/*
 * Drives the app's order screens under Robolectric against a stub backend and checks each screen
 * against what the backend itself reports. Each test logs a seeded user in, uses the inherited
 * post helper to create, pay, cancel or read orders and balances, then opens a screen from the 我的
 * tab through openFromMine. It then compares the screen's RecyclerView rows, dialogs, popups,
 * toasts and started intents with that data. Status numbers are shared by both sides: as a list
 * filter 1 to 3 pick one status and 4 picks all, while an order's own status follows the label
 * table in the detail test, e.g. 6 is 已取消. Every test that creates an order logs in as OTHER, so
 * USER's seeded lists stay fixed for the read checks.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.ui.activity.DingDanActivity;
import com.user.quchelian.qcl.ui.activity.DingDanDaiFuKuanActivity;
import com.user.quchelian.qcl.ui.activity.DingDanDaiPingJiaActivity;
import com.user.quchelian.qcl.ui.activity.DingDanYiFuKuanActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DaiLiDingDanActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DaiLiDingDanJinXingZhongActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DaiLiDingDanYiWanChengActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DingDanXiangQingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;

import stubserver.BackendServer;

/** Shop orders (lists, pay, cancel, confirm receipt, detail) and service orders (lists, cancel, QR, navigation). */
public class OrderJobsTest extends AppTest {
    /**
     * The backend's seeded phone; the tests that only read lists, and the one that confirms
     * receipt, log in as this user.
     */
    private static final String USER = BackendServer.SEEDED_PHONE;
    /** Orders that tests create, pay and cancel belong to the other seeded user (large balance, address 3). */
    private static final String OTHER = "13900000001";

    // ---- the server, asked through its own endpoints ----

    private static JsonArray shopList(String token, int status) {
        // Asks for page 0 with a page size of 100, so one call returns a status's whole list of up
        // to 100 orders; the tests cut it to the app's first page themselves. Status is sent as a
        // string like every other field.
        return post("order/shop_order_list", "token", token, "page", "0", "pageSize", "100", "status", "" + status).getAsJsonArray("data");
    }

    private static JsonObject shopOrder(String token, String id) {
        // Returns the data object of the detail answer; the tests read status, order_price,
        // express_price, addr_detail and sogList from it.
        return post("order/shop_order_detail", "token", token, "order_id", id).getAsJsonObject("data");
    }

    private static JsonArray serviceList(String token, int status) {
        // Same paging as shopList but for service orders; the service tests use statuses 2, 3 and
        // 4 for 待接单, 进行中 and 已完成.
        return post("order/service_order_list", "token", token, "page", "0", "pageSize", "100", "status", "" + status).getAsJsonArray("data");
    }

    private static double money(String token) {
        // The balance is read as a double, so every balance check compares with a tolerance of
        // 0.001 rather than exactly.
        return post("user/user_info", "token", token).getAsJsonObject("data").get("money").getAsDouble();
    }

    /** A new unpaid order (Alipay leaves it unpaid): the newest, so the first row of the lists. */
    private static String newUnpaidOrder(String token, String remark, String addressId) {
        // Buys one piece of goods 1031 with pay type 2; the lookup below relies on the backend
        // putting the newest order first.
        post("order/create_order_bygoods", "token", token, "p_id", "1031", "count", "1", "remark", remark, "pay_type", "2", "address_id", addressId);
        return shopList(token, 1).get(0).getAsJsonObject().get("order_id").getAsString();
    }

    private static String newUnpaidOrder(String token) {
        // No remark and address 3, the address whose consignee the detail test expects.
        return newUnpaidOrder(token, "", "3");
    }

    /** At most one page of 15 is loaded at first. */
    private static int firstPage(JsonArray all) {
        // Example: 17 orders give 15 rows and 4 orders give 4; an empty list gives 0, which rows()
        // reports once the adapter holds nothing.
        return Math.min(all.size(), 15);
    }

    // ---- the app ----

    /** Opens 我的 in the launcher activity, taps the entry and starts the screen it asks for. */
    private static Activity openFromMine(int entry, Class<?> expected) {
        // setupActivity drives the launcher to the resumed state, so its views can be clicked at
        // once.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.mine_layout));
        click(main.findViewById(entry));
        // Robolectric only records a started activity, so the intent is checked against the
        // expected class and then launched by start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The class named in the intent's component is loaded by reflection so one helper can
            // launch any screen; the cast is unchecked, which the annotation silences.
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent keeps its extras, such as order_id, visible to the new activity;
            // setup drives it to the resumed state.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    private static RecyclerView list(Activity a) {
        // The list is found by searching under the DingDan_zhuti container rather than by its own
        // id.
        return findList(a.findViewById(R.id.DingDan_zhuti));
    }

    private static RecyclerView findList(View v) {
        // Depth-first, pre-order search: the first RecyclerView met is returned, and null when the
        // tree holds none, including when v itself is null.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static int rows(Activity a) {
        RecyclerView rv = list(a);
        // -1 while the list or its adapter is missing, so a condition comparing with firstPage,
        // which is never negative, cannot pass before the list exists.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        RecyclerView rv = list(a);
        // A RecyclerView only creates view holders for rows it lays out, so the list is measured
        // and laid out at 1080 by 20000 first; otherwise findViewHolderForAdapterPosition would
        // return null and reading itemView would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list shows the first page of these orders; a row names the goods of its order's last line. */
    private static void assertListed(Activity a, JsonArray orders) {
        // The row count is waited on first because the list fills after its request returns; an
        // empty expected list ends the check there.
        waitFor(() -> rows(a) == firstPage(orders));
        if (orders.size() == 0) return;
        JsonArray lines = orders.get(0).getAsJsonObject().getAsJsonArray("sogList");
        // Only row 0 is checked, against the last entry of its sogList, since a row shows that
        // entry's goods name.
        assertTrue(texts(row(a, 0)).contains(lines.get(lines.size() - 1).getAsJsonObject().get("goods_name").getAsString()));
    }

    private static int selected(Activity a) {
        // The text colour a selected tab must have on shop order screens; service order screens
        // are checked against colorAccent instead.
        return a.getResources().getColor(R.color.quchelianbeijing);
    }

    private static void confirm(String message) {
        // Takes the most recent AlertDialog, checks its message exactly and presses the positive
        // button, so the caller must have just opened that dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- shop order lists ----

    @Test
    public void myOrderEntriesOpenTheirTabsListingTheirStatus() {
        String token = login(USER);
        // Each row is {entry in 我的, tab expected to be selected, status whose list it shows},
        // aligned by index with screens below; e.g. entry 0 opens DingDanYiFuKuanActivity on 全部
        // with status 4.
        int[][] entries = {{R.id.WoDe_dingdan_V, R.id.DingDan_quanbu_T, 4}, {R.id.WoDe_daifukuan_V, R.id.DingDan_daifukuan_T, 1},
                {R.id.WoDe_yifukuan_V, R.id.DingDan_yifukuan_T, 2}, {R.id.WoDe_pingjia_V, R.id.DingDan_daipingjia_T, 3}};
        Class<?>[] screens = {DingDanYiFuKuanActivity.class, DingDanDaiFuKuanActivity.class, DingDanDaiPingJiaActivity.class, DingDanActivity.class};
        for (int i = 0; i < 4; i++) {
            Activity a = openFromMine(entries[i][0], screens[i]);
            assertListed(a, shopList(token, entries[i][2]));
            // The selected colour on the expected tab proves the entry opened the right tab, not
            // only the right list.
            assertEquals(selected(a), ((TextView) a.findViewById(entries[i][1])).getCurrentTextColor());
        }
        // every tab of one screen lists its own status; 全部 lists all of the user's orders
        Activity a = openFromMine(R.id.WoDe_dingdan_V, DingDanYiFuKuanActivity.class);
        int[] tabs = {R.id.DingDan_daifukuan_T, R.id.DingDan_yifukuan_T, R.id.DingDan_daipingjia_T, R.id.DingDan_quanbu_T};
        int[] statuses = {1, 2, 3, 4};
        for (int i = 0; i < 4; i++) {
            click(a.findViewById(tabs[i]));
            assertListed(a, shopList(token, statuses[i]));
        }
        // Holds only while the seeded user has orders outside status 1, which is what makes 全部
        // differ from 待付款.
        assertTrue(shopList(token, 4).size() > shopList(token, 1).size());
    }

    @Test
    public void allTabLoadsTheNextPageAndRefreshesToTheFirst() {
        // The loop that follows creates unpaid orders until at least 17 exist, so a second page
        // exists: 15 rows first, then min(all, 30), e.g. 17 rows with exactly 17 orders.
        String token = login(OTHER);
        while (shopList(token, 4).size() < 17) newUnpaidOrder(token);
        int all = shopList(token, 4).size();
        Activity a = openFromMine(R.id.WoDe_dingdan_V, DingDanYiFuKuanActivity.class);
        waitFor(() -> rows(a) == 15);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // autoLoadmore asks for the next page, which must be appended to the first 15 rows.
        refresh.autoLoadmore();
        waitFor(() -> rows(a) == Math.min(all, 30));
        // autoRefresh reloads page 0 and replaces the rows, so the count drops back to 15 however
        // many pages were loaded.
        refresh.autoRefresh();
        waitFor(() -> rows(a) == 15);
    }

    @Test
    public void aRowCountsAndTotalsEveryGoodsEntryOfItsOrder() {
        String token = login(OTHER);
        for (String[] line : new String[][]{{"1031", "2"}, {"1011", "1"}}) {   // 车品自营店: 2 × 39, and 299 with freight 10
            // Removing each goods first resets its cart line, so the counts added next are exact
            // even if earlier tests left the same goods in the cart.
            post("goods/remove_shopcar", "token", token, "pid", line[0]);
            post("goods/add_shopcar", "token", token, "p_id", line[0], "p_count", line[1]);
        }
        // Orders both cart lines of shop 1 as one unpaid order (pay type 2), the newest in the
        // status 1 list.
        post("order/create_order_byshopcar", "token", token, "dataStr", "[{\"shop_id\":1,\"pid\":[1031,1011]}]", "address_id", "3", "pay_type", "2");
        JsonObject o = shopList(token, 1).get(0).getAsJsonObject();
        assertEquals(2, o.getAsJsonArray("sogList").size());
        // The row total is goods plus freight: 2 × 39 + 299 = 377, plus 10 freight, formatted with
        // two decimals as ￥387.00.
        String total = "￥" + new DecimalFormat("0.00").format(o.get("order_price").getAsDouble() + o.get("express_price").getAsDouble());
        assertEquals("￥387.00", total);

        Activity a = openFromMine(R.id.WoDe_daifukuan_V, DingDanDaiFuKuanActivity.class);   // 待付款
        // The same order is checked on three tabs: unpaid on 待付款 and 全部, then paid by balance (pay
        // type 3) on the backend and found on 已付款.
        assertRowSums(a, total);
        click(a.findViewById(R.id.DingDan_quanbu_T));                                        // 全部
        assertRowSums(a, total);
        post("order/pay_shop_order", "token", token, "order_id", o.get("order_id").getAsString(), "pay_type", "3");
        click(a.findViewById(R.id.DingDan_yifukuan_T));                                      // 已付款
        assertRowSums(a, total);
    }

    /** The order's row (orders made in the same second may come in either order) counts the 3 pieces of its two goods entries and shows the server's total. */
    private static void assertRowSums(Activity a, String total) {
        waitFor(() -> rows(a) > 0);
        StringBuilder shown = new StringBuilder();
        // Each row's texts are joined with spaces and rows with newlines, so the pattern below
        // must find the piece count and the total within one row.
        for (int i = 0; i < rows(a); i++) shown.append(String.join(" ", texts(row(a, i)))).append('\n');
        // (?s) lets .* cross row breaks, [^\n]* keeps 共3件商品 and the total on one row, and
        // Pattern.quote keeps the total's dot literal; the joined text is the failure message.
        assertTrue(shown.toString(), shown.toString().matches("(?s).*共3件商品[^\n]*" + java.util.regex.Pattern.quote(total) + ".*"));
    }

    // ---- pay a shop order ----

    @Test
    public void payUnpaidOrderByBalance() {
        String token = login(OTHER);
        String id = newUnpaidOrder(token);
        JsonObject o = shopOrder(token, id);
        // The expected charge is goods price plus freight; the popup prints it by concatenating a
        // double, so a whole amount shows one decimal, such as ￥39.0.
        double total = o.get("order_price").getAsDouble() + o.get("express_price").getAsDouble();
        double before = money(token);
        Activity a = openFromMine(R.id.WoDe_daifukuan_V, DingDanDaiFuKuanActivity.class);
        waitFor(() -> rows(a) > 0);
        // Row 0's Item_DaiFuKuanQueRenShou_T opens the pay PopupWindow, which is fetched through
        // the application's shadow rather than the activity.
        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanQueRenShou_T));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        assertEquals("金额：￥" + total, ((TextView) pay.getContentView().findViewById(R.id.ZhiFu_jinE)).getText().toString());
        // line_YuE selects balance payment before butt_ZF submits.
        click(pay.getContentView().findViewById(R.id.line_YuE));
        click(pay.getContentView().findViewById(R.id.butt_ZF));
        waitFor(() -> "付款成功！费用已从余额扣除！".equals(lastToast()));
        assertFalse(pay.isShowing());
        // After success the screen starts MainActivity; status 2 and a balance lower by exactly
        // the total confirm the server side.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, shopOrder(token, id).get("status").getAsInt());
        assertEquals(before - total, money(token), 0.001);
    }

    @Test
    public void payByAlipayLeavesTheOrderUnpaidAndAStaleRowIsRefused() {
        String token = login(OTHER);
        String id = newUnpaidOrder(token);
        double before = money(token);
        Activity a = openFromMine(R.id.WoDe_daifukuan_V, DingDanDaiFuKuanActivity.class);
        waitFor(() -> rows(a) > 0);
        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanQueRenShou_T));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With aliPay chosen the order must stay at status 1 and the balance must not change,
        // while the toast reports failure.
        click(pay.getContentView().findViewById(R.id.aliPay));
        click(pay.getContentView().findViewById(R.id.butt_ZF));
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(1, shopOrder(token, id).get("status").getAsInt());
        assertEquals(before, money(token), 0.001);

        // cancelled elsewhere meanwhile: the row is stale and the server's refusal is shown
        post("order/cancel_shop_order", "token", token, "order_id", id);
        // The row is clicked again without a reload, so it still carries the cancelled order's id
        // and the balance attempt is refused by the server.
        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanQueRenShou_T));
        pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.getContentView().findViewById(R.id.line_YuE));
        click(pay.getContentView().findViewById(R.id.butt_ZF));
        waitFor(() -> "订单状态错误".equals(lastToast()));
    }

    @Test
    public void payUnpaidOrderByWeChatShowsWeChatsAnswer() {
        newUnpaidOrder(login(OTHER));
        Activity a = openFromMine(R.id.WoDe_daifukuan_V, DingDanDaiFuKuanActivity.class);
        waitFor(() -> rows(a) > 0);
        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanQueRenShou_T));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.butt_ZF));   // WeChat, the default
        EventBus.getDefault().post(new EtBean("wx_pay", 0));      // what WeChat's pay result screen posts
        // Checked right after the post, without waitFor, so the toast is expected to appear during
        // the post call itself.
        assertEquals("恭喜！支付成功！", lastToast());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- cancel a shop order ----

    @Test
    public void cancelOrderAfterConfirmAndTheScreenShowsAllOrders() {
        String token = login(OTHER);
        String id = newUnpaidOrder(token);
        Activity a = openFromMine(R.id.WoDe_dingdan_V, DingDanYiFuKuanActivity.class);
        // The screen opens on 全部, so the 待付款 tab is clicked and its first page counted before any
        // row is used.
        click(a.findViewById(R.id.DingDan_daifukuan_T));
        int unpaid = firstPage(shopList(token, 1));
        waitFor(() -> rows(a) == unpaid);

        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanPingJia_T));
        // The negative button must change nothing: the same row count on screen and status 1 on
        // the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(unpaid, rows(a));
        assertEquals(1, shopOrder(token, id).get("status").getAsInt());

        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanPingJia_T));
        confirm("确定要取消订单吗？");
        waitFor(() -> "已取消订单".equals(lastToast()));
        assertEquals(6, shopOrder(token, id).get("status").getAsInt());
        int all = firstPage(shopList(token, 4));
        // After cancelling, the screen switches itself to 全部 and lists its first page, checked by
        // row count and the 全部 tab's colour.
        waitFor(() -> rows(a) == all);
        assertEquals(selected(a), ((TextView) a.findViewById(R.id.DingDan_quanbu_T)).getCurrentTextColor());
    }

    @Test
    public void cancelPaidOrderFromThePaidTabRefundsTheBalance() {
        String token = login(OTHER);
        // Pay type 3 pays from the balance at creation, so the order goes straight into the status
        // 2 list.
        post("order/create_order_bygoods", "token", token, "p_id", "1031", "count", "1", "remark", "", "pay_type", "3", "address_id", "3");
        String id = shopList(token, 2).get(0).getAsJsonObject().get("order_id").getAsString();
        double before = money(token);
        // The 已付款 entry opens DingDanDaiPingJiaActivity, as the entries table in the first test
        // also expects.
        Activity a = openFromMine(R.id.WoDe_yifukuan_V, DingDanDaiPingJiaActivity.class);
        waitFor(() -> rows(a) == firstPage(shopList(token, 2)));
        click(row(a, 0).findViewById(R.id.Item_DaiFuKuanPingJia_T));
        confirm("确定要取消订单吗？");
        waitFor(() -> "已取消订单".equals(lastToast()));
        assertEquals(6, shopOrder(token, id).get("status").getAsInt());
        // The refund equals the price of one piece of goods 1031, 39.
        assertEquals(before + 39, money(token), 0.001);
    }

    // ---- confirm receipt ----

    @Test
    public void confirmReceiptMovesTheOrderOnAndReloadsTheList() {
        String token = login(USER);
        // The 待评价 entry opens DingDanActivity; status 3 is the in-progress list.
        Activity a = openFromMine(R.id.WoDe_pingjia_V, DingDanActivity.class);
        JsonArray inProgress = shopList(token, 3);
        waitFor(() -> rows(a) == firstPage(inProgress));
        String id = inProgress.get(0).getAsJsonObject().get("order_id").getAsString();
        // Kept to detect the reload by identity: confirming must install a new adapter rather than
        // refresh the old one.
        RecyclerView.Adapter<?> before = list(a).getAdapter();

        click(row(a, 0).findViewById(R.id.Text_querenshouhuo));
        confirm("是否确认完成订单？");
        // Waiting first for the adapter change, then for the count, keeps a count that matched
        // before the reload from passing early.
        waitFor(() -> list(a).getAdapter() != before);
        waitFor(() -> rows(a) == firstPage(shopList(token, 3)));
        // Status 4 is 确认收货 in the detail test's label table.
        assertEquals(4, shopOrder(token, id).get("status").getAsInt());
        assertNotSame(before, list(a).getAdapter());

        // an order no longer in progress cannot be confirmed again
        assertEquals("订单状态错误", post("order/finish_order", "order_id", id).get("msg").getAsString());

        // the user is told; reading the notice leaves the seeded user's unread count to the other tests
        JsonObject notice = post("user/msg_list", "token", token, "page", "0", "pageSize", "15").getAsJsonArray("data").get(0).getAsJsonObject();
        // The newest message must name the confirmed order's id.
        assertTrue(notice.get("content").getAsString().contains(id));
        post("user/read_msg", "token", token, "msg_id", notice.get("msg_id").getAsString());
    }

    // ---- shop order detail ----

    @Test
    public void orderDetailShowsGoodsAddressFeeRemarkTotalAndStatus() {
        String token = login(OTHER);
        // The remark and address 3 are checked on the detail screen below.
        String id = newUnpaidOrder(token, "工作日送货", "3");
        Activity a = openFromMine(R.id.WoDe_dingdan_V, DingDanYiFuKuanActivity.class);
        waitFor(() -> rows(a) > 0);
        // Tapping the whole row starts the detail screen with the order id as extra order_id.
        click(row(a, 0));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(id, intent.getStringExtra("order_id"));
        Activity d = start(intent);
        JsonObject o = shopOrder(token, id);
        TextView total = d.findViewById(R.id.ZhiFu_jinE);
        // The total reads ￥0 until the detail arrives, so the wait ends when the loaded value
        // replaces it.
        waitFor(() -> !"￥0".equals(total.getText().toString()));
        // The detail total is order_price alone, printed as "￥" plus a double; freight has its own
        // YunFei field.
        assertEquals("￥" + o.get("order_price").getAsDouble(), total.getText().toString());
        assertEquals("收货人：王五", ((TextView) d.findViewById(R.id.QueRenDingDan_shouhuoren_T)).getText().toString());
        assertEquals("13900000001", ((TextView) d.findViewById(R.id.QueRenDingDan_shouhuorenshoujihao_T)).getText().toString());
        assertEquals(o.get("addr_detail").getAsString(), ((TextView) d.findViewById(R.id.QueRenDingDan_dizhi_T)).getText().toString());
        assertEquals("￥" + o.get("express_price").getAsDouble(), ((TextView) d.findViewById(R.id.YunFei)).getText().toString());
        assertEquals("工作日送货", ((TextView) d.findViewById(R.id.ShouHuoRen_E)).getText().toString());
        // The status code indexes the labels; a new unpaid order has 1, so 待付款 is expected.
        String label = new String[]{"", "待付款", "待发货", "进行中", "确认收货", "退款中", "已取消", "已完成"}[o.get("status").getAsInt()];
        assertEquals(label, ((TextView) d.findViewById(R.id.gongneng1)).getText().toString());
        RecyclerView goods = d.findViewById(R.id.recyclerview_querendingdan);
        // One goods entry, since newUnpaidOrder buys one piece of one goods.
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(texts(goods).contains(o.getAsJsonArray("sogList").get(0).getAsJsonObject().get("goods_name").getAsString()));

        // An id the backend does not know must end in the 订单不存在 toast.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), DingDanXiangQingActivity.class).putExtra("order_id", "S000");
        start(unknown);
        waitFor(() -> "订单不存在".equals(lastToast()));
    }

    // ---- service order lists ----

    @Test
    public void serviceOrderEntriesOpenTheirTabsListingTheirStatus() {
        String token = login(USER);
        // Service entries reuse the shop tab ids: 待接单 on DingDan_quanbu_T with status 2, 进行中 on
        // DingDan_daifukuan_T with 3, 已完成 on DingDan_yifukuan_T with 4.
        int[][] entries = {{R.id.WoDe_daijiedan_dailiV, R.id.DingDan_quanbu_T, 2}, {R.id.WoDe_jinxingzhong_dailiV, R.id.DingDan_daifukuan_T, 3},
                {R.id.WoDe_yiwancheng_dailiV, R.id.DingDan_yifukuan_T, 4}};
        Class<?>[] screens = {DaiLiDingDanActivity.class, DaiLiDingDanJinXingZhongActivity.class, DaiLiDingDanYiWanChengActivity.class};
        // The status text row 0 must show per screen; null skips that check for 已完成, leaving only
        // the seller name.
        String[] labels = {"待接单", "进行中", null};
        for (int i = 0; i < 3; i++) {
            Activity a = openFromMine(entries[i][0], screens[i]);
            JsonArray expected = serviceList(token, entries[i][2]);
            waitFor(() -> rows(a) == firstPage(expected));
            assertEquals(a.getResources().getColor(R.color.colorAccent), ((TextView) a.findViewById(entries[i][1])).getCurrentTextColor());
            // Reading element 0 requires the seeded user to have at least one service order in
            // each status.
            JsonObject first = expected.get(0).getAsJsonObject();
            assertTrue(texts(row(a, 0)).contains("商家：" + first.get("seller_name").getAsString()));
            if (labels[i] != null) assertTrue(texts(row(a, 0)).contains(labels[i]));
        }
    }

    @Test
    public void serviceOrdersShowOneTabAfterRecreate() {
        login(USER);
        // Built directly with no intent rather than from 我的.
        ActivityController<DaiLiDingDanActivity> screen = Robolectric.buildActivity(DaiLiDingDanActivity.class).setup();
        // recreate rebuilds the activity; idling the main looper lets posted work run before the
        // children are counted.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child under DingDan_zhuti after the rebuild.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.DingDan_zhuti)).getChildCount());
    }

    // ---- cancel a service order ----

    @Test
    public void cancelPendingServiceOrderAfterConfirm() {
        String token = login(OTHER);
        // A balance-paid service order for goods 11 at price 100, which must show up in the status
        // 2 (待接单) list.
        post("order/create_order_byseller", "token", token, "goods_id", "11", "price", "100", "pay_type", "3", "remark", "",
                "addr_detail", "环城北路", "lat", "30.2767", "lng", "120.1633", "send_type", "1");
        Activity a = openFromMine(R.id.WoDe_daijiedan_dailiV, DaiLiDingDanActivity.class);
        JsonArray pending = serviceList(token, 2);
        waitFor(() -> rows(a) == firstPage(pending));
        String id = pending.get(0).getAsJsonObject().get("order_id").getAsString();
        // The balance is read after creation, so the refund shows as exactly +100.
        double before = money(token);

        click(row(a, 0).findViewById(R.id.text_QuXiaodingdan));
        confirm("确定要取消订单吗？");
        waitFor(() -> "已取消订单".equals(lastToast()));
        // Checked without waiting: the screen must drop the row at once, one fewer than the first
        // page.
        assertEquals(firstPage(pending) - 1, rows(a));
        // The status 4 list is searched for the id, and a matching entry must carry status 6.
        for (com.google.gson.JsonElement e : serviceList(token, 4)) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) assertEquals(6, e.getAsJsonObject().get("status").getAsInt());
        }
        assertEquals(before + 100, money(token), 0.001);

        // a cancelled order cannot be cancelled again
        assertEquals("订单当前状态不可取消", post("order/cancel_service_order", "token", token, "order_id", id).get("msg").getAsString());
    }

    // ---- service order QR and navigation ----

    @Test
    public void inProgressServiceOrderShowsItsQrAndNavigatesToTheSeller() throws Exception {
        String token = login(USER);
        Activity a = openFromMine(R.id.WoDe_jinxingzhong_dailiV, DaiLiDingDanJinXingZhongActivity.class);
        // The first in-progress order from the server is taken as the order of row 0.
        JsonObject o = serviceList(token, 3).get(0).getAsJsonObject();
        waitFor(() -> rows(a) > 0);

        // tv_finish opens a Dialog whose img_qr image is decoded below.
        click(row(a, 0).findViewById(R.id.tv_finish));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        String text = decodeQr(qr.findViewById(R.id.img_qr));
        // The QR text is the token, a fixed marker and the order id joined by |.
        assertEquals(token + "|quchelian|" + o.get("order_id").getAsString(), text);

        // tv_jindian starts a VIEW intent whose URI must hold the seller's longitude and latitude,
        // in that order, separated by a comma.
        click(row(a, 0).findViewById(R.id.tv_jindian));
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertNotNull(nav);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        String uri = nav.getData().toString();
        assertTrue(uri, uri.contains(o.get("seller_lng").getAsString() + "," + o.get("seller_lat").getAsString()));
    }
}

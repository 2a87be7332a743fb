/*
 * Runs the app's shopping screens under Robolectric against a live server and checks both what the
 * screens show and what the server stores afterwards. The server helpers call endpoints through
 * post, using a token from login, to seed carts and addresses and to read back balances, carts and
 * orders. The app helpers build activities and find list rows, popups and dialogs. A typical test
 * seeds data on the server, opens a screen, taps through it with click, uses waitFor to wait for
 * asynchronous loads, then asserts the screen text and queries the server again. Orders are found
 * afterwards by the remark typed on the confirm screen.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.ui.activity.GouWuCheActivity;
import com.user.quchelian.qcl.ui.activity.ShangChengQueRenDingDanActivity;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;
import com.user.quchelian.qcl.ui.activity.liuchengye.GaiBianDiZhiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Buy now, the cart (select, +/−, delete), cart checkout and the delivery address of an order. */
@Config(qualifiers = "h2000dp")   // a tall screen, so that every row of the lists is laid out
public class CheckoutJobsTest extends AppTest {
    /** Has a large balance and a default address (王五), and no cart in the seed. */
    private static final String PARTNER = "13900000001";
    /**
     * Counter shared by every test in the class during one run. freshUser increments it before
     * use, so the first number produced ends in 0001.
     */
    private static int phones;

    // ---- the server, through its own endpoints ----
    private static String freshUser() {
        // Pads the counter to four digits, so the third call logs in as 13600130003, a number that
        // no earlier call in this run used.
        return login("1360013" + String.format("%04d", ++phones));
    }

    private static double money(String token) {
        // Reads the balance from the data object of user_info as a double, so callers compare it
        // with a tolerance.
        return post("user/user_info", "token", token).getAsJsonObject("data").get("money").getAsDouble();
    }

    private static void addAddress(String token, String user, String detail) {
        post("user/addAddress", "token", token, "addr_user", user, "addr_tel", "13600000000", "addr_detail", detail, "lat", "30.2", "lng", "120.2");
    }

    private static void addToCart(String token, int pId, int count) {
        post("goods/add_shopcar", "token", token, "p_id", "" + pId, "p_count", "" + count);
    }

    private static JsonArray cart(String token) {
        return post("goods/shopcar_goods_list", "token", token).getAsJsonArray("data");
    }

    private static JsonObject orderWithRemark(String token, String remark) {
        // Scans the order list for the given status and page size and returns the first order
        // whose remark matches exactly. Each test therefore types a remark that no other order of
        // that account carries.
        for (JsonElement e : post("order/shop_order_list", "token", token, "status", "4", "pageSize", "500").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("remark").getAsString().equals(remark)) return e.getAsJsonObject();
        }
        // Reached only when no listed order has that remark, which fails the test with the remark
        // in the message.
        throw new AssertionError("no order with remark " + remark);
    }

    // ---- the app ----
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist and its
        // first requests are issued before the caller looks at it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Activity started(Intent intent) throws ClassNotFoundException {
        // Turns an intent captured from a shadow into a running activity. The intent must name an
        // explicit component, because its class name is loaded reflectively.
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. That is
        // why the class asks for a tall screen and cartScreen waits for the child count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View popup() {
        // Takes the newest popup window the application shadow knows about, so it must be called
        // right after the click that opens the popup.
        return shadowOf(MyApp.myApplication).getLatestPopupWindow().getContentView();
    }

    private static AlertDialog dialog() {
        // Returns the newest AlertDialog, which can still be one left from an earlier step.
        // Callers therefore also check its message.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    private static ShangPinXiangQing detail(int goodsId) {
        ShangPinXiangQing a = open(ShangPinXiangQing.class, new Intent(MyApp.myApplication, ShangPinXiangQing.class).putExtra("good_id", goodsId));
        // The goods name is filled in only after the detail request returns, so an empty name
        // means the page is not ready for the spec popup.
        waitFor(() -> text(a, R.id.tv_good_name).length() > 0);
        return a;
    }

    /** Opens the spec popup, picks the spec, taps + three times and − twice (quantity 2) and confirms. */
    private static void chooseSpec(ShangPinXiangQing detail, int spec) {
        click(detail.findViewById(R.id.guige));
        View pop = popup();
        click(row(pop.findViewById(R.id.guige), spec));
        // The count starts at 1, three taps raise it to 4 and two taps lower it to 2, which
        // exercises both buttons.
        for (int i = 0; i < 3; i++) click(pop.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M));
        for (int i = 0; i < 2; i++) click(pop.findViewById(R.id.XiangQing_jianshaogoumaishiliang_M));
        click(pop.findViewById(R.id.jiayou_lijifukuan));
    }

    private static ShangChengQueRenDingDanActivity buyNow(int goodsId, int spec) throws Exception {
        ShangPinXiangQing d = detail(goodsId);
        chooseSpec(d, spec);
        click(d.findViewById(R.id.XiangQing_zhifu));
        // The detail page only records the start intent, so the confirm screen is built from it by
        // hand.
        return (ShangChengQueRenDingDanActivity) started(shadowOf(d).getNextStartedActivity());
    }

    /** Taps 支付 on the confirm screen and pays with the popup's method (R.id.line_YuE / R.id.aliPay). */
    private static void pay(Activity confirm, int method) {
        // Opens the payment popup. The chosen method's view and butt_ZF are looked up inside that
        // popup, not in the activity.
        click(confirm.findViewById(R.id.QueRenDingDan_zhifu_T));
        View pop = popup();
        click(pop.findViewById(method));
        click(pop.findViewById(R.id.butt_ZF));
    }

    private static GouWuCheActivity cartScreen(int lines) {
        GouWuCheActivity a = open(GouWuCheActivity.class, new Intent(MyApp.myApplication, GouWuCheActivity.class));
        // Waits for both the adapter count and the laid-out child count, so every row has a view
        // holder before tap uses it.
        waitFor(() -> list(a).getAdapter().getItemCount() == lines && list(a).getChildCount() == lines);
        return a;
    }

    private static RecyclerView list(GouWuCheActivity a) {
        return a.findViewById(R.id.gouwuche_liebiao_L);
    }

    /**
     * Clicks a view inside one cart row, found by its adapter position.
     */
    private static void tap(GouWuCheActivity a, int position, int id) {
        click(row(list(a), position).findViewById(id));
    }

    // ---- buy now ----
    @Test
    public void buyNowByBalance_showsFeeAndTotal_andTheRemarkReachesThePaidOrder() throws Exception {
        String token = login(PARTNER);
        double before = money(token);
        ShangChengQueRenDingDanActivity confirm = buyNow(105, 1);        // 陶瓷刹车片 后轮一套 228, delivery 15
        waitFor(() -> text(confirm, R.id.QueRenDingDan_shouhuoren_T).equals("收货人：王五"));
        assertEquals("快递： ￥15.0", text(confirm, R.id.peisonga));
        // Two items at 228 each plus a delivery fee of 15 gives 456 + 15 = 471.
        assertEquals("配送费：￥15.0 合计：￥471.0", text(confirm, R.id.QueRenDingDan_jiage_T));
        RecyclerView goods = confirm.findViewById(R.id.recyclerview_querendingdan);
        // texts collects the strings shown under the list, so these checks ignore their order.
        assertTrue(texts(goods).containsAll(List.of("后轮一套", "数量:x2", "￥228.0", "陶瓷刹车片")));
        ((EditText) goods.findViewById(R.id.edit_liuyan)).setText("工作日白天送货");

        // Pays from the balance; the remark typed above travels with the order request.
        pay(confirm, R.id.line_YuE);
        waitFor(() -> dialog() != null && message(dialog()).equals("支付成功，金额已从余额扣除"));
        // The balance drops by exactly the shown total of 471.
        assertEquals(before - 471, money(token), 0.001);
        JsonObject order = orderWithRemark(token, "工作日白天送货");
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(15, order.get("express_price").getAsDouble(), 0.001);
        JsonObject line = order.getAsJsonArray("sogList").get(0).getAsJsonObject();
        // The order line carries the id of the chosen spec, the second one picked on goods 105,
        // and the quantity 2 from chooseSpec.
        assertEquals(1052, line.get("p_id").getAsInt());
        assertEquals(2, line.get("p_count").getAsInt());
        // Confirming the success dialog closes the confirm screen.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void withoutSpecOrAddressTheCodesMessagesShow() throws Exception {
        // A fresh account has no address, which this test needs for the second message.
        freshUser();
        ShangPinXiangQing d = detail(103);
        click(d.findViewById(R.id.XiangQing_zhifu));
        assertEquals("请确认您的商品规格及数量！", lastToast());
        // Without a confirmed spec, buying shows a toast and starts nothing.
        assertEquals(null, shadowOf(d).getNextStartedActivity());

        chooseSpec(d, 0);
        click(d.findViewById(R.id.XiangQing_zhifu));
        Activity confirm = started(shadowOf(d).getNextStartedActivity());
        // The confirm screen opens even without an address and reports the missing default address
        // as a toast once its request returns.
        waitFor(() -> "请先设置默认收货地址".equals(lastToast()));
        click(confirm.findViewById(R.id.QueRenDingDan_zhifu_T));
        // Paying without an address is refused with a prompt to choose one.
        assertEquals("选择您的收货地址", lastToast());
    }

    @Test
    public void theQuantityStaysAtLeastOne_andPayTakesThePopupAsItIsNow() {
        freshUser();
        ShangPinXiangQing d = detail(105);                              // 前轮一套 268, delivery 15
        click(d.findViewById(R.id.guige));
        View pop = popup();
        TextView count = pop.findViewById(R.id.XiangQing_goumaishuliang_T);
        click(pop.findViewById(R.id.XiangQing_jianshaogoumaishiliang_M));
        // Minus at a count of 1 leaves the count at 1.
        assertEquals("1", count.getText().toString());
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        // The same popup view is reused when the spec panel opens again, so the reference taken at
        // the first opening still reaches the count buttons.
        click(d.findViewById(R.id.guige));                              // one more, then closed without confirming
        click(pop.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M));
        shadowOf(MyApp.myApplication).getLatestPopupWindow().dismiss();
        // The + tapped in the popup that was dismissed without confirming still counts, so the
        // order asks for 2.
        click(d.findViewById(R.id.XiangQing_zhifu));
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(2, order.getIntExtra("goumaishu", 0));
        // 2 × 268 + 15 = 551, passed as the total extra.
        assertEquals(2 * 268 + 15, order.getDoubleExtra("ZongJia", 0), 0.001);
    }

    @Test
    public void buyNowByAlipay_staysUnpaid() throws Exception {
        String token = freshUser();
        addAddress(token, "赵六", "文一路1号");
        ShangChengQueRenDingDanActivity confirm = buyNow(103, 1);       // 机油滤芯 两只装 69, no delivery fee
        waitFor(() -> text(confirm, R.id.QueRenDingDan_shouhuoren_T).equals("收货人：赵六"));
        ((EditText) confirm.findViewById(R.id.edit_liuyan)).setText("支付宝");
        // The Alipay path does not complete here; the order is still created and stays in the
        // unpaid status asserted below.
        pay(confirm, R.id.aliPay);
        waitFor(() -> "支付失败".equals(lastToast()));
        JsonObject order = orderWithRemark(token, "支付宝");
        assertEquals(1, order.get("status").getAsInt());
        // The order price is 2 × 69 = 138, with no delivery fee, and the fresh account's balance
        // stays at 0.
        assertEquals(138, order.get("order_price").getAsDouble(), 0.001);
        assertEquals(0, money(token), 0.001);
        // A failed payment keeps the confirm screen open.
        assertTrue(!confirm.isFinishing());
    }

    // ---- the cart ----
    @Test
    public void selectingLinesShopsOrAllUpdatesTheTotal() {
        String token = freshUser();
        addToCart(token, 1011, 1);                  // 车品自营店: 299
        addToCart(token, 1081, 1);                  // 洁亮美容专营店: 39
        addToCart(token, 1031, 2);                  // 车品自营店: 2 × 39
        GouWuCheActivity cart = cartScreen(3);
        // Row 0 starts with the shop header, then name, spec, currency sign, price and count, so
        // the first row of a shop also shows the shop.
        assertEquals(List.of("车品自营店", "全合成机油 5W-30", "4L装", "￥", "299.0", "1"), texts(row(list(cart), 0)).subList(0, 6));
        assertTrue(texts(row(list(cart), 1)).containsAll(List.of("机油滤芯 通用款", "单只", "2")));
        assertEquals("洁亮美容专营店", texts(row(list(cart), 2)).get(0));
        TextView total = cart.findViewById(R.id.GWC_gongji);

        tap(cart, 0, R.id.iv_Alipay);
        assertEquals("￥ 299.0", total.getText().toString());
        tap(cart, 2, R.id.iv_Alipay);
        // Adding the line at 39 from the other shop: 299 + 39 = 338.
        assertEquals("￥ 338.0", total.getText().toString());
        tap(cart, 0, R.id.iv_Alipay);
        assertEquals("￥ 39.0", total.getText().toString());
        tap(cart, 0, R.id.iv_ShangJia);             // the whole shop
        // Selecting the whole first shop adds 299 and 2 × 39 to the 39 already chosen: 299 + 78 +
        // 39 = 416.
        assertEquals("￥ 416.0", total.getText().toString());
        tap(cart, 1, R.id.iv_Alipay);
        // Deselecting row 1, worth 2 × 39 = 78, leaves 416 − 78 = 338.
        assertEquals("￥ 338.0", total.getText().toString());
        tap(cart, 0, R.id.iv_ShangJia);             // the shop is not all selected: selects it again
        assertEquals("￥ 416.0", total.getText().toString());
        // Tapping a fully selected shop clears it, leaving only the other shop's 39.
        tap(cart, 0, R.id.iv_ShangJia);
        assertEquals("￥ 39.0", total.getText().toString());
        click(cart.findViewById(R.id.imv_QuanXuan));
        assertEquals("￥ 416.0", total.getText().toString());
        // Select-all switches its label once every line is selected; the next tap clears all lines
        // and the total falls to 0.
        assertEquals("取消全选", text(cart, R.id.Text_QuanXuan));
        click(cart.findViewById(R.id.imv_QuanXuan));
        assertEquals("￥ 0.0", total.getText().toString());
    }

    @Test
    public void plusAndMinusChangeTheCountOnTheServer_andTheTotalFollows() {
        String token = freshUser();
        addToCart(token, 1031, 2);                  // 39 each
        addToCart(token, 1081, 1);
        GouWuCheActivity cart = cartScreen(2);
        TextView total = cart.findViewById(R.id.GWC_gongji);
        tap(cart, 0, R.id.iv_Alipay);
        assertEquals("￥ 78.0", total.getText().toString());

        // Each + or − sends the new count to the server, and the total is redrawn after the reply,
        // hence the waits.
        tap(cart, 0, R.id.XiangQing_zengjiagoumaishuliang_M);     // +
        // Three at 39 makes 117.
        waitFor(() -> total.getText().toString().equals("￥ 117.0"));
        assertEquals("3", cart(token).get(0).getAsJsonObject().get("p_count").getAsString());
        assertEquals("3", ((TextView) row(list(cart), 0).findViewById(R.id.XiangQing_goumaishuliang_T)).getText().toString());
        for (int n = 2; n >= 1; n--) {
            // Java prints 39.0 × 2 as 78.0 and 39.0 × 1 as 39.0, matching the total's format.
            String expected = "￥ " + 39.0 * n;
            tap(cart, 0, R.id.XiangQing_jianshaogoumaishiliang_M);  // −
            waitFor(() -> total.getText().toString().equals(expected));
            assertEquals(String.valueOf(n), cart(token).get(0).getAsJsonObject().get("p_count").getAsString());
        }
        assertEquals("￥ 39.0", total.getText().toString());
        assertEquals("1", ((TextView) row(list(cart), 0).findViewById(R.id.XiangQing_goumaishuliang_T)).getText().toString());

        tap(cart, 0, R.id.XiangQing_jianshaogoumaishiliang_M);      // the server keeps at least one
        // Below one, the server's refusal shows as a toast, and the count and total stay as they
        // were.
        waitFor(() -> "数量不能少于1".equals(lastToast()));
        assertEquals("1", cart(token).get(0).getAsJsonObject().get("p_count").getAsString());
        assertEquals("￥ 39.0", total.getText().toString());
    }

    @Test
    public void deleteALineAfterItsConfirmDialog() {
        String token = freshUser();
        addToCart(token, 1011, 1);
        addToCart(token, 1081, 1);
        GouWuCheActivity cart = cartScreen(2);
        tap(cart, 1, R.id.iv_Alipay);
        assertEquals("￥ 39.0", text(cart, R.id.GWC_gongji));
        tap(cart, 1, R.id.Shan_T);
        assertEquals("从购物车删除?", message(dialog()));
        // Cancelling the dialog sends nothing to the server, so both lines remain.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, cart(token).size());

        tap(cart, 1, R.id.Shan_T);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the line on the server and then from the list.
        waitFor(() -> list(cart).getAdapter().getItemCount() == 1);
        assertEquals(1, cart(token).size());
        assertEquals(1011, cart(token).get(0).getAsJsonObject().get("p_id").getAsInt());
        // The remaining row is redrawn with the other goods in place of the deleted one.
        assertEquals("全合成机油 5W-30", texts(row(list(cart), 0)).get(1));
        assertEquals("￥ 0.0", text(cart, R.id.GWC_gongji));             // the deleted line no longer counts

        // After the deletion, select-all picks up the one remaining line.
        click(cart.findViewById(R.id.imv_QuanXuan));
        assertEquals("￥ 299.0", text(cart, R.id.GWC_gongji));
        tap(cart, 0, R.id.Shan_T);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(cart).getAdapter().getItemCount() == 0);
        assertEquals("￥ 0.0", text(cart, R.id.GWC_gongji));             // the emptied cart shows no total
        // The emptied cart shows a zero total and the plain select-all label.
        assertEquals("全选", text(cart, R.id.Text_QuanXuan));            // and select-all is off again
    }

    // ---- cart checkout ----
    @Test
    public void checkOutTheSelectedLinesByBalance() throws Exception {
        String token = login(PARTNER);
        // The partner account is shared with other tests, so its cart is emptied first to make the
        // row positions and totals known.
        for (JsonElement e : cart(token)) post("goods/remove_shopcar", "token", token, "pid", e.getAsJsonObject().get("p_id").getAsString());
        addToCart(token, 1031, 2);                  // 车品自营店 2 × 39, no fee
        addToCart(token, 1051, 1);                  // 车品自营店 268, fee 15
        addToCart(token, 1091, 1);                  // 洁亮美容专营店 69, fee 8
        addToCart(token, 1121, 1);                  // 智行电器专营店 59, left in the cart
        double before = money(token);
        GouWuCheActivity cart = cartScreen(4);
        // Selecting the first shop covers rows 0 and 1: 2 × 39 + 268 = 346; row 2 adds 69, giving
        // 415.
        tap(cart, 0, R.id.iv_ShangJia);
        tap(cart, 2, R.id.iv_Alipay);
        assertEquals("￥ 415.0", text(cart, R.id.GWC_gongji));
        click(cart.findViewById(R.id.XiangQing_zhifu));

        ShangChengQueRenDingDanActivity confirm = (ShangChengQueRenDingDanActivity) started(shadowOf(cart).getNextStartedActivity());
        // Fees are added per shop on the confirm screen: 15 + 8 = 23, so the total becomes 415 +
        // 23 = 438.
        waitFor(() -> text(confirm, R.id.peisonga).equals("快递： ￥23.0") && text(confirm, R.id.QueRenDingDan_shouhuoren_T).equals("收货人：王五"));
        assertEquals("合计：￥ 438.0", text(confirm, R.id.QueRenDingDan_jiage_T));
        RecyclerView goods = confirm.findViewById(R.id.recyclerview_querendingdan);
        // Three rows are listed for two shops, and a remark field is looked up by row position
        // below.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertTrue(texts(goods).containsAll(List.of("单只", "数量:x2", "￥78.0", "前轮一套", "300g", "洁亮美容专营店")));
        ((EditText) row(goods, 1).findViewById(R.id.edit_liuyan)).setText("放门卫");
        ((EditText) row(goods, 2).findViewById(R.id.edit_liuyan)).setText("周末送");

        pay(confirm, R.id.line_YuE);
        waitFor(() -> dialog() != null && message(dialog()).equals("支付成功，金额已从余额扣除"));
        assertEquals(before - 438, money(token), 0.001);
        // The cart checkout yields one order per shop, each keeping the remark typed in its own
        // row.
        JsonObject first = orderWithRemark(token, "放门卫"), second = orderWithRemark(token, "周末送");
        assertEquals(2, first.get("status").getAsInt());
        assertEquals(2, first.getAsJsonArray("sogList").size());
        // The first shop's order holds two lines: 78 + 268 plus the fee of 15 = 361.
        assertEquals(361, first.get("order_price").getAsDouble() + first.get("express_price").getAsDouble(), 0.001);
        assertEquals(2, second.get("status").getAsInt());
        assertEquals(1091, second.getAsJsonArray("sogList").get(0).getAsJsonObject().get("p_id").getAsInt());
        // Only the unselected line stays in the cart after payment.
        assertEquals(1, cart(token).size());
        assertEquals(1121, cart(token).get(0).getAsJsonObject().get("p_id").getAsInt());
    }

    @Test
    @Config(qualifiers = "h480dp")                  // a phone-sized screen: rows scroll off and are reused
    public void aRemarkTypedInAReusedRowReachesOnlyItsShop() throws Exception {
        String token = freshUser();
        addAddress(token, "赵六", "文一路1号");
        int[] lines = {1011, 1021, 1031, 1041, 1051, 1061, 1071, 1081, 1091, 1101, 1161};   // 车品自营店 ×7, 洁亮美容专营店 ×4
        for (int p : lines) addToCart(token, p, 1);
        GouWuCheActivity cart = open(GouWuCheActivity.class, new Intent(MyApp.myApplication, GouWuCheActivity.class));
        // Only the adapter count is awaited, because on this short screen not every row is laid
        // out.
        waitFor(() -> list(cart).getAdapter().getItemCount() == lines.length);
        click(cart.findViewById(R.id.imv_QuanXuan));
        click(cart.findViewById(R.id.XiangQing_zhifu));
        ShangChengQueRenDingDanActivity confirm = (ShangChengQueRenDingDanActivity) started(shadowOf(cart).getNextStartedActivity());
        waitFor(() -> text(confirm, R.id.QueRenDingDan_shouhuoren_T).equals("收货人：赵六"));
        RecyclerView goods = confirm.findViewById(R.id.recyclerview_querendingdan);
        // Scrolls in 50-pixel steps, idling the main looper after each, until the list can go no
        // further, so the last row is bound into a reused holder.
        while (goods.canScrollVertically(1)) {
            goods.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) row(goods, lines.length - 1).findViewById(R.id.edit_liuyan)).setText("洁亮");

        pay(confirm, R.id.aliPay);
        waitFor(() -> "支付失败".equals(lastToast()));
        // The remark typed in the last row must appear only on that row's shop's order; the other
        // order must keep an empty remark.
        assertEquals(3, orderWithRemark(token, "洁亮").get("shop_id").getAsInt());
        assertEquals(1, orderWithRemark(token, "").get("shop_id").getAsInt());
    }

    @Test
    public void nothingSelectedIsRefused() {
        String token = freshUser();
        addToCart(token, 1081, 1);
        GouWuCheActivity cart = cartScreen(1);
        click(cart.findViewById(R.id.XiangQing_zhifu));
        assertEquals("请选择购物车商品！", lastToast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    // ---- the order's address ----
    @Test
    public void chooseAnotherAddress_itIsShownAndUsedForTheOrder() throws Exception {
        String token = freshUser();
        addAddress(token, "赵六", "文一路1号");
        addAddress(token, "孙七", "文二路2号");
        ShangChengQueRenDingDanActivity confirm = buyNow(103, 0);
        waitFor(() -> text(confirm, R.id.QueRenDingDan_shouhuoren_T).equals("收货人：赵六"));
        click(confirm.findViewById(R.id.DingDan_dizhi_v));
        // The address row is opened for a result, so the request intent is kept to pass back with
        // the answer.
        Intent asked = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity picker = started(asked);
        RecyclerView rows = picker.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        waitFor(() -> rows.getChildCount() == 2);
        click(row(rows, 1).findViewById(R.id.rV_BianJi));
        // Choosing a row sets a result and finishes the picker.
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the confirm screen through receiveResult, which updates
        // the name and address shown.
        shadowOf(confirm).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("收货人：孙七", text(confirm, R.id.QueRenDingDan_shouhuoren_T));
        assertEquals("收货地址文二路2号", text(confirm, R.id.QueRenDingDan_dizhi_T));

        ((EditText) confirm.findViewById(R.id.edit_liuyan)).setText("地址");
        pay(confirm, R.id.aliPay);
        waitFor(() -> "支付失败".equals(lastToast()));
        String id = orderWithRemark(token, "地址").get("order_id").getAsString();
        // The order detail shows the address the order was placed with, not the account's default.
        JsonObject order = post("order/shop_order_detail", "token", token, "order_id", id).getAsJsonObject("data");
        assertEquals("孙七", order.get("addr_name").getAsString());
        assertEquals("文二路2号", order.get("addr_detail").getAsString());
    }

    @Test
    public void deleteAnAddressInThePicker_itLeavesTheList() {
        String token = freshUser();
        addAddress(token, "赵六", "文一路1号");
        addAddress(token, "孙七", "文二路2号");
        Activity picker = open(GaiBianDiZhiActivity.class, new Intent(MyApp.myApplication, GaiBianDiZhiActivity.class));
        RecyclerView rows = picker.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        waitFor(() -> rows.getChildCount() == 2);
        // Remembers the first text of the row to be deleted, to check later that it is gone.
        String deleted = texts(row(rows, 1)).get(0);
        click(row(rows, 1).findViewById(R.id.Shan_T));
        // The list must both shrink in the adapter and relayout to one child before its texts are
        // read.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        JsonArray left = post("user/addressList", "token", token).getAsJsonArray("data");
        assertEquals(1, left.size());
        // The remaining row shows the name the server still holds.
        assertTrue(texts(rows).contains("收货人：" + left.get(0).getAsJsonObject().get("addr_user").getAsString()));
        assertTrue(!texts(rows).contains(deleted));
    }

    @Test
    public void addAnAddressFromThePicker_andChooseIt() throws Exception {
        String token = freshUser();
        addAddress(token, "赵六", "文一路1号");
        Activity picker = open(GaiBianDiZhiActivity.class, new Intent(MyApp.myApplication, GaiBianDiZhiActivity.class));
        RecyclerView rows = picker.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        waitFor(() -> rows.getChildCount() == 1);
        click(picker.findViewById(R.id.ShouHuo_XinZeng));
        Activity form = started(shadowOf(picker).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.ShangCheng_ShouHuoDiZhi_shouhuoren_E)).setText("周八");
        ((EditText) form.findViewById(R.id.ShangCheng_ShouHuoDiZhi_dianhua_E)).setText("13600000008");
        ((EditText) form.findViewById(R.id.ShangCheng_XiangXiDiZhi_dianhua_E)).setText("3号楼");
        click(form.findViewById(R.id.linear_DingWei));
        // The location row opens a map screen for a result, and that result is handed back to the
        // form by hand.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity map = started(asked);
        RecyclerView places = map.findViewById(R.id.DiTu_liebiao);
        waitFor(() -> places.getChildCount() > 0);
        // Picking the first place sets the map screen's result, which fills in the location the
        // form needs before saving.
        click(row(places, 0).findViewById(R.id.ll_item_layout));
        shadowOf(form).receiveResult(asked, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        click(form.findViewById(R.id.butt_XZ));
        // Saving finishes the form only after the server accepts the address.
        waitFor(form::isFinishing);

        // The picker reloads its list when the form closes, so both the adapter and the laid-out
        // rows grow to two.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals(2, post("user/addressList", "token", token).getAsJsonArray("data").size());
        assertTrue(texts(rows).contains("收货人：周八"));
        // The order of the rows is not assumed, so the row showing the new name is found before it
        // is chosen.
        click(row(rows, texts(row(rows, 0)).contains("收货人：周八") ? 0 : 1).findViewById(R.id.rV_BianJi));
        assertEquals("周八", shadowOf(picker).getResultIntent().getStringExtra("addr_user"));
        // The picker returns the chosen address name together with this exact result code.
        assertEquals(112, shadowOf(picker).getResultCode());
    }
}

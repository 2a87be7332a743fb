/*
 * Robolectric tests of the mall as the stub backend serves it. They cover the mall tab's
 * categories, goods, banner and notice, category and keyword search, the tyre finder from brand to
 * model to fitting tyres with its sort modes, and the product detail with its spec popup, collect
 * and cart. Each screen is built straight from the intent the previous one started (open), so the
 * tests follow the app's navigation one screen at a time. Server-side values that other tests may
 * change, such as sales, stock, favourites and cart counts, are read first with post and compared
 * against the screen.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.user.quchelian.qcl.bean.QC_PPbean;
import com.user.quchelian.qcl.ui.activity.LunTaiActivity;
import com.user.quchelian.qcl.ui.activity.LunTaiPinPaiLieBiaoActivity;
import com.user.quchelian.qcl.ui.activity.ShangChengSouSuoActivity;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;
import com.user.quchelian.qcl.ui.activity.liuchengye.DianPuXiangQingActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.SouSuoLieBiaoActivity;
import com.user.quchelian.qcl.ui.activity.sousuo.SearchBoxActivity;
import com.user.quchelian.qcl.utils.SideBar;
import com.user.quchelian.qcl.utils.SortUtil;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;

/** Mall home, categories, search, tyre finder, product detail, collect, cart, shop. */
public class MallJobsTest extends AppTest {

    // ---- mall home ----
    @Test
    public void mallTabShowsCategoriesBannerAdGoodsAndNotice() {
        login(BackendServer.SEEDED_PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.order_layout));
        RecyclerView cats = main.findViewById(R.id.rv_grid_shangpinleibie_item);
        RecyclerView goods = main.findViewById(R.id.rv_grid_shangpinxiangqing_item);
        Banner banner = main.findViewById(R.id.shangcheng_image);
        ImageView ad = main.findViewById(R.id.Shou_GGTu);
        TextSwitcher ticker = main.findViewById(R.id.mTv);
        // The grid, goods list, banner, ad image and ticker are filled by separate replies, so all
        // of them are awaited together. A non-null tag on the ad image serves as the sign that it
        // was loaded.
        waitFor(() -> count(cats) == 6 && count(goods) == 8 && banner.getChildCount() > 0 && ad.getTag() != null
                && ticker.getCurrentView() != null && ((TextView) ticker.getCurrentView()).getText().length() > 0);

        assertEquals("轮胎", text(row(cats, 0), R.id.Zhu_T));
        assertEquals("机油保养", text(row(cats, 1), R.id.Zhu_T));
        assertTrue(texts(banner).contains("1/3"));                    // the three position-1 images
        assertEquals("车品商城上线啦，新用户充值立享赠送！", ((TextView) ticker.getCurrentView()).getText().toString());

        click(row(goods, 0));
        // The goods tap starts ShangPinXiangQing with the tapped goods' id in "good_id".
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShangPinXiangQing.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("good_id", 0));

        click(row(goods, 6));                                       // goods_id 0: off the shelf
        assertEquals("此商品已下架", lastToast());
        // With the goods off the shelf, no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- category ----
    @Test
    public void categoryShowsSubCategoriesAndTheirGoods() {
        // No login is done here; the category and goods lists load without one.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.order_layout));
        RecyclerView cats = main.findViewById(R.id.rv_grid_shangpinleibie_item);
        waitFor(() -> count(cats) == 6);
        click(row(cats, 1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The second tile passes type_id 1, and that intent is then opened as the category screen.
        assertEquals(1, intent.getIntExtra("type_id", 0));

        ShangChengSouSuoActivity a = open(intent, ShangChengSouSuoActivity.class);
        RecyclerView subs = a.findViewById(R.id.rv_grid_shangpinleibie_item);
        RecyclerView list = a.findViewById(R.id.SouSuo_TuiJian_liebiao_L);
        // Three sub-categories and two goods are expected, and the goods list is for the first
        // sub-category.
        waitFor(() -> count(subs) == 3 && count(list) == 2);         // 机油: 101, 102 (117 is off sale)
        assertTrue(texts(subs).contains("机油"));
        assertTrue(texts(row(list, 0)).contains("全合成机油 5W-30"));

        // Choosing a sub-category reloads the goods list for it, so the test waits for its count
        // to change to 1.
        click(row(subs, 2));                                        // 空气滤芯
        waitFor(() -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("空气滤芯 高流量"));
        click(row(list, 0));
        assertEquals(104, shadowOf(a).getNextStartedActivity().getIntExtra("good_id", 0));
    }

    @Test
    public void tyreTileOpensTheBrandList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.order_layout));
        RecyclerView cats = main.findViewById(R.id.rv_grid_shangpinleibie_item);
        waitFor(() -> count(cats) == 6);
        // The first tile, 轮胎, opens the tyre brand list in place of the category screen.
        click(row(cats, 0));
        assertEquals(LunTaiPinPaiLieBiaoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- keyword search ----
    @Test
    public void searchBoxOpensTheResultsForTheKeyword() {
        // The category screen is opened directly with type_id 1 only to reach its search box.
        ShangChengSouSuoActivity cat = open(new Intent(RuntimeEnvironment.getApplication(), ShangChengSouSuoActivity.class)
                .putExtra("type_id", 1), ShangChengSouSuoActivity.class);
        click(cat.findViewById(R.id.searchContent));
        SearchBoxActivity box = open(shadowOf(cat).getNextStartedActivity(), SearchBoxActivity.class);
        ((EditText) box.findViewById(R.id.SearchBox_E)).setText("  雨刮 ");
        click(box.findViewById(R.id.SearchBox_T));
        Intent intent = shadowOf(box).getNextStartedActivity();
        assertEquals("雨刮", intent.getStringExtra("text"));

        SouSuoLieBiaoActivity list = open(intent, SouSuoLieBiaoActivity.class);
        RecyclerView rv = list.findViewById(R.id.SouSuo_ShouHuo_liebiao_L);
        waitFor(() -> count(rv) == 1);
        assertTrue(texts(row(rv, 0)).contains("无骨雨刮器 对装"));
        click(row(rv, 0));
        assertEquals(106, shadowOf(list).getNextStartedActivity().getIntExtra("good_id", 0));
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchBoxActivity box = Robolectric.setupActivity(SearchBoxActivity.class);
        ((EditText) box.findViewById(R.id.SearchBox_E)).setText("   ");
        click(box.findViewById(R.id.SearchBox_T));
        // A keyword of spaces counts as empty, so only a toast appears and nothing is started.
        assertEquals("请输入搜索内容", lastToast());
        assertNull(shadowOf(box).getNextStartedActivity());
    }

    // ---- tyre finder ----
    @Test
    public void brandsWithoutALetterGoLastInTheirOwnOrder() {
        List<QC_PPbean.DataBean> brands = new ArrayList<>();
        for (String name : new String[]{"2号", "1号", "奥迪"}) {
            QC_PPbean.DataBean b = new QC_PPbean.DataBean();
            b.setName(name);
            brands.add(b);
        }
        // sortDatas returns the section letters in order and reorders the list in place. 奥迪 sorts
        // under A, and the two names starting with digits fall under "#" after it.
        assertEquals(Arrays.asList("A", "#"), new SortUtil().sortDatas(brands));
        assertEquals(Arrays.asList("奥迪", "1号", "2号"), Arrays.asList(brands.get(0).getName(), brands.get(1).getName(), brands.get(2).getName()));
    }

    @Test
    public void brandModelSubModelShowTheFittingTyresInEachSort() {
        LunTaiPinPaiLieBiaoActivity a = Robolectric.setupActivity(LunTaiPinPaiLieBiaoActivity.class);
        RecyclerView brands = a.findViewById(R.id.Rc_LunTai_liebiao);
        RecyclerView hot = a.findViewById(R.id.ReTuiJianLunTai);
        // Eleven brands in the A–Z list and eight hot brands mark both replies as in.
        waitFor(() -> count(brands) == 11 && count(hot) == 8);
        assertTrue(texts(row(brands, 0)).containsAll(Arrays.asList("A", "奥迪")));

        // side index: touching the last letter scrolls the list to its first brand (现代)
        SideBar side = a.findViewById(R.id.sidrbar);
        // The side bar is laid out 800 pixels tall, so a touch at y = 799 lands on the bottom
        // entry, the last letter.
        side.layout(0, 0, 40, 800);
        side.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 20, 799, 0));
        // The brand list is laid out only 300 pixels tall so it cannot show all eleven rows.
        // Scrolling to the last brand then shows as position 10 visible and the first visible
        // position above 0.
        brands.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        brands.layout(0, 0, 1080, 300);
        LinearLayoutManager lm = (LinearLayoutManager) brands.getLayoutManager();
        assertEquals(10, lm.findLastVisibleItemPosition());
        assertTrue(lm.findFirstVisibleItemPosition() > 0);

        click(row(brands, 0));                                      // 奥迪 → A4L (first) and Q5L
        // The model popup is created only when the brand's models reply arrives, so its existence
        // is awaited before it is read.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);  // shown on the reply
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = pw.getContentView();
        RecyclerView models = pop.findViewById(R.id.luntai_L), subs = pop.findViewById(R.id.luntai3_L);
        // Tapping a brand loads its models and the first model's sub-models, two of each.
        waitFor(() -> pw.isShowing() && count(models) == 2 && count(subs) == 2);
        assertEquals("奥迪", text(pop, R.id.pinpaiLoGo));
        click(row(models, 1));                                      // Q5L
        // Choosing Q5L refills the sub-model list with that model's sub-models.
        waitFor(() -> count(subs) == 2 && texts(row(subs, 0)).contains("2021款 40 TFSI 荣享型"));
        click(row(subs, 0));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The chosen sub-model's id reaches the tyre list as car_id 1201.
        assertEquals(1201, intent.getIntExtra("car_id", 0));

        LunTaiActivity tyres = open(intent, LunTaiActivity.class);
        RecyclerView rv = tyres.findViewById(R.id.luntai_L);
        // The breadcrumb joins brand, model and sub-model with "－＞".
        assertEquals("品牌：奥迪－＞Q5L－＞2021款 40 TFSI 荣享型", text(tyres.getWindow().getDecorView(), R.id.text_WeiZhi));
        waitFor(() -> count(rv) == 2);
        assertEquals("206,207", order(rv));                         // 综合
        click(tyres.findViewById(R.id.line_JiaGe));
        // Each sort tap sends a new request, so repliesDone is awaited along with the new order.
        // One price tap gives 207,206 and a second tap reverses it to 206,207.
        waitFor(() -> repliesDone() && order(rv).equals("207,206"));  // 价格 up
        click(tyres.findViewById(R.id.line_JiaGe));
        waitFor(() -> repliesDone() && order(rv).equals("206,207"));  // 价格 down
        int huang = tyres.getResources().getColor(R.color.huang);
        // After the second price tap the price label stays in the highlight colour huang.
        assertEquals(huang, ((TextView) tyres.findViewById(R.id.text_JiaGe)).getCurrentTextColor());
        click(tyres.findViewById(R.id.line_XiaoLiang));
        // The sales sort gives 207,206 and moves the highlight to the sales label.
        waitFor(() -> repliesDone() && order(rv).equals("207,206"));  // 销量
        assertEquals(huang, ((TextView) tyres.findViewById(R.id.text_XiaoLiang)).getCurrentTextColor());
        click(row(rv, 0));
        assertEquals(207, shadowOf(tyres).getNextStartedActivity().getIntExtra("good_id", 0));
    }

    @Test
    public void hotBrandOpensTheTappedBrand() {
        LunTaiPinPaiLieBiaoActivity a = Robolectric.setupActivity(LunTaiPinPaiLieBiaoActivity.class);
        RecyclerView brands = a.findViewById(R.id.Rc_LunTai_liebiao);
        RecyclerView hot = a.findViewById(R.id.ReTuiJianLunTai);
        waitFor(() -> count(brands) == 11 && count(hot) == 8);
        assertEquals("大众", text(row(hot, 0), R.id.SC_zhutijingxuan_T));   // hot order, not A–Z
        click(row(hot, 0));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);  // shown on the reply
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView models = pw.getContentView().findViewById(R.id.luntai_L);
        waitFor(() -> pw.isShowing() && count(models) == 2);
        // The hot brand's tap opens the same model popup as a brand-list tap, filled for 大众.
        assertEquals("大众", text(pw.getContentView(), R.id.pinpaiLoGo));
        assertTrue(texts(models).containsAll(Arrays.asList("朗逸", "帕萨特")));

        click(a.findViewById(R.id.SouSuo));                          // the search box, as from the mall
        assertEquals(SearchBoxActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- product detail ----
    @Test
    public void detailShowsTheProductAndTheSpecPopupCountsAsItShows() throws Exception {
        String token = login(BackendServer.SEEDED_PHONE);
        // The detail is fetched by the test first, so sales, stock and collect state are compared
        // with the server's current values and not with fixed numbers.
        JsonObject held = post("goods/goods_detail", "token", token, "goods_id", "101")
                .getAsJsonObject("data");
        ShangPinXiangQing a = detail(101);
        View root = a.getWindow().getDecorView();
        assertEquals("￥ 89.0", text(root, R.id.tv_good_price));
        assertEquals("销量：" + held.get("sale_count").getAsInt(), text(root, R.id.XiangQing_xiaoliang_T));
        assertEquals("车品自营店", text(root, R.id.XiangQing_shangjiadianpumingcheng_T));
        assertTrue(texts(a.findViewById(R.id.banner)).contains("1/2"));      // image1 and image2
        RecyclerView params = a.findViewById(R.id.canshu);
        assertEquals(2, count(params));
        assertTrue(texts(row(params, 0)).contains("5W-30"));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.XQ_WebView)).getLastLoadDataWithBaseURL().data.contains("全合成配方"));
        // shoucang2 is expected when the server reports the goods collected (is_conllect 1) and
        // shoucang4 otherwise.
        assertEquals(held.get("is_conllect").getAsInt() == 1 ? R.drawable.shoucang2 : R.drawable.shoucang4,
                shadowOf(((ImageView) a.findViewById(R.id.shoucang)).getDrawable()).getCreatedFromResId());

        View pop = popup(a);
        assertEquals("299.0", text(pop, R.id.danjia));               // first spec 4L装 chosen
        assertEquals("库存：" + held.getAsJsonArray("pList").get(0).getAsJsonObject().get("repertory").getAsInt(), text(pop, R.id.KuCun));
        // The quantity starts at 1. Two taps on + give 3 and one tap on − gives 2.
        click(pop.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M));   // +
        click(pop.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M));
        assertEquals("3", text(pop, R.id.XiangQing_goumaishuliang_T));
        click(pop.findViewById(R.id.XiangQing_jianshaogoumaishiliang_M));  // −
        assertEquals("2", text(pop, R.id.XiangQing_goumaishuliang_T));
        // Switching spec to 1L装 keeps the quantity at 2 and shows that spec's unit price of 89.0.
        click(row(pop.findViewById(R.id.guige), 1));                 // 1L装
        assertEquals("89.0", text(pop, R.id.danjia));
        // Confirming copies the spec and quantity to the detail page, so 2 × 89 plus the 10
        // delivery fee shows as ￥ 188.0.
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        assertEquals("￥ 188.0", text(root, R.id.XiangQing_zhifujiage_text));   // 2 × 89 + 10 delivery
        assertEquals("1L装：X2", text(root, R.id.xiangqing_xianshiguige));
    }

    @Test
    public void unknownProductShowsTheServerMessage() {
        ShangPinXiangQing a = open(new Intent(RuntimeEnvironment.getApplication(), ShangPinXiangQing.class)
                .putExtra("good_id", 117), ShangPinXiangQing.class);
        // Goods 117 makes the server answer with this message in place of a detail.
        waitFor(() -> "该商品已下架".equals(lastToast()));
        // No detail loaded, so the shop row has no shop to open and nothing is started.
        click(a.findViewById(R.id.Item_DaiPingJiaPingJia_T));       // the shop row, with no detail to open it from
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- collect ----
    @Test
    public void collectAndUncollectFlipTheIconAndTheFavourites() throws Exception {
        String token = login(BackendServer.SEEDED_PHONE);
        ShangPinXiangQing a = detail(109);
        ImageView heart = a.findViewById(R.id.shoucang);
        // The collect state is read from the first 50 favourites, because other tests may have
        // toggled goods 109. The expected toast and icon are then chosen from that state.
        boolean before = post("user/conllect_list", "token", token, "page", "0", "pageSize", "50").toString().contains("\"goods_id\":109");
        click(heart);
        // Both result toasts end in "！", so this waits for either one before checking which
        // appeared.
        waitFor(() -> lastToast() != null && lastToast().endsWith("！"));
        assertEquals(before ? "取消收藏！" : "收藏成功！", lastToast());
        assertEquals(!before, post("user/conllect_list", "token", token, "page", "0", "pageSize", "50").toString().contains("\"goods_id\":109"));
        assertEquals(before ? R.drawable.shoucang4 : R.drawable.shoucang2, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectWithoutLoginShowsTheServerMessage() {
        ShangPinXiangQing a = detail(109);
        ImageView heart = a.findViewById(R.id.shoucang);
        click(heart);
        // Without a login the server refuses, and the heart keeps the not-collected icon
        // shoucang4.
        waitFor(() -> "请先登录".equals(lastToast()));
        assertEquals(R.drawable.shoucang4, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    // ---- cart ----
    @Test
    public void addToCartSendsTheChosenSpecAndQuantity() throws Exception {
        String token = login(BackendServer.SEEDED_PHONE);
        // The cart count for spec 1032 is read before adding, so the check is the difference.
        int before = cartCount(token, 1032);
        ShangPinXiangQing a = detail(103);
        View pop = popup(a);
        // The second spec is chosen and the quantity raised from 1 to 2 before confirming. The
        // cart must then grow by exactly 2.
        click(row(pop.findViewById(R.id.guige), 1));                 // 两只装
        click(pop.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M));
        click(pop.findViewById(R.id.jiayou_lijifukuan));
        click(a.findViewById(R.id.XiangQing_gouwuche));
        waitFor(() -> "加入购物车成功！".equals(lastToast()));
        assertEquals(before + 2, cartCount(token, 1032));
    }

    @Test
    public void addToCartWithoutConfirmedSpecShowsPickASpec() {
        login(BackendServer.SEEDED_PHONE);
        ShangPinXiangQing a = detail(104);
        // No spec was confirmed in the popup, so the cart tap shows a toast and sends nothing.
        click(a.findViewById(R.id.XiangQing_gouwuche));
        waitFor(() -> "请选择商品规格".equals(lastToast()));
    }

    // ---- shop ----
    @Test
    public void shopPageShowsTheShopAndItsGoods() {
        ShangPinXiangQing d = detail(108);
        click(d.findViewById(R.id.Item_DaiPingJiaPingJia_T));
        Intent intent = shadowOf(d).getNextStartedActivity();
        // Goods 108 belongs to shop 3, and the shop row passes that id in the intent.
        assertEquals(3, intent.getIntExtra("shop_id", 0));
        DianPuXiangQingActivity shop = open(intent, DianPuXiangQingActivity.class);
        RecyclerView rv = shop.findViewById(R.id.rv_shangjialie);
        waitFor(() -> count(rv) == 4);                              // 108, 109, 110, 116
        assertEquals("洁亮美容专营店", text(shop.getWindow().getDecorView(), R.id.text_DianPuMing));
        assertTrue(texts(row(rv, 3)).contains("出风口香氛"));
        click(row(rv, 3));
        assertEquals(116, shadowOf(shop).getNextStartedActivity().getIntExtra("good_id", 0));
    }

    @Test
    public void unknownShopShowsTheServerMessage() {
        open(new Intent(RuntimeEnvironment.getApplication(), DianPuXiangQingActivity.class).putExtra("shop_id", 99),
                DianPuXiangQingActivity.class);
        // Shop 99 does not exist, and the server's message is shown as a toast.
        waitFor(() -> "店铺不存在".equals(lastToast()));
    }

    // ---- helpers ----
    private static ShangPinXiangQing detail(int goodsId) {
        // Returns only after the goods name is filled in, so callers can read the loaded detail.
        ShangPinXiangQing a = open(new Intent(RuntimeEnvironment.getApplication(), ShangPinXiangQing.class)
                .putExtra("good_id", goodsId), ShangPinXiangQing.class);
        TextView name = a.findViewById(R.id.tv_good_name);
        waitFor(() -> name.getText().length() > 0);
        return a;
    }

    /** Opens the spec popup as the 规格 row does and returns its content. */
    private static View popup(ShangPinXiangQing a) {
        click(a.findViewById(R.id.guige));
        // The popup must be showing at once after the tap, since the test reads it without
        // waiting.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        return pw.getContentView();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() runs the activity through create, start and resume, so its initial requests have
        // been sent when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as 0, so the waits can poll before the first reply.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the row at the position. */
    private static View row(RecyclerView rv, int position) {
        // After a layout at 1080×3000 the holder for the position exists. A position not laid out
        // within that height has no holder, and the call then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The goods ids of the tyre list, in order, as the rows open them. */
    private static String order(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count(rv); i++) {
            // Each row's tap starts the detail screen, and getNextStartedActivity pops that
            // intent, so the rows are read one by one in list order.
            Activity a = (Activity) rv.getContext();
            click(row(rv, i));
            // For two rows opening goods 207 then 206 the result is "207,206".
            sb.append(i == 0 ? "" : ",").append(shadowOf(a).getNextStartedActivity().getIntExtra("good_id", 0));
        }
        return sb.toString();
    }

    private static int cartCount(String token, int pId) throws Exception {
        String body = post("goods/shopcar_goods_list", "token", token).toString();
        // The trailing comma keeps, for example, p_id 1032 from matching 10320. If the spec is not
        // in the cart, the count is 0.
        int at = body.indexOf("\"p_id\":" + pId + ",");
        if (at < 0) return 0;
        // The text `"p_count":"` is 11 characters long, so c points at the first digit of the
        // quoted count. For `"p_count":"3"` the substring up to the next quote is "3".
        int c = body.indexOf("\"p_count\":\"", at) + 11;
        return Integer.parseInt(body.substring(c, body.indexOf('"', c)));
    }
}

// Endpoint logic of the backend stand-in for the mall (catalogue, car/tyre finder, favourites, history, cart, shop orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.*;

import static stubserver.Api.*;

final class MallApi {
    private final Api api;
    private final Store st;

    MallApi(Api api) {
        this.api = api;
        this.st = api.st;
    }

    void register(Map<String, Function<Req, Map<String, Object>>> routes) {
        routes.put("goods/type_list", this::typeList);
        routes.put("goods/son_list", this::sonList);
        routes.put("goods/goods_list", this::goodsList);
        routes.put("goods/searche_goods", this::searchGoods);
        routes.put("goods/index_goods_list", this::indexGoodsList);
        routes.put("goods/goods_activity", r -> ok("", obj("image", st.url(st.s.activity_image))));
        routes.put("goods/get_affiche", r -> ok("", obj("title", st.s.notice)));
        routes.put("goods/goods_detail", this::goodsDetail);
        routes.put("goods/conllect_goods", this::collectGoods);
        routes.put("user/conllect_list", r -> userGoodsList(r, st.s.favourites));
        routes.put("user/look_history", r -> userGoodsList(r, st.s.history));
        routes.put("home/car_brand", this::carBrand);
        routes.put("goods/hot_brand", this::hotBrand);
        routes.put("home/car_brand_type", this::carBrandType);
        routes.put("home/car_brand_son", this::carBrandSon);
        routes.put("goods/goods_bycar", this::goodsByCar);
        routes.put("home/shop_detail", this::shopDetail);
        routes.put("goods/add_shopcar", this::addShopcar);
        routes.put("goods/shopcar_goods_list", this::shopcarList);
        routes.put("goods/change_shopcar_count", this::changeShopcarCount);
        routes.put("goods/remove_shopcar", this::removeShopcar);
        routes.put("order/get_express_price", this::expressPrice);
        routes.put("order/create_order_bygoods", this::createOrderByGoods);
        routes.put("order/create_order_byshopcar", this::createOrderByShopcar);
        routes.put("order/shop_order_list", this::shopOrderList);
        routes.put("order/shop_order_detail", this::shopOrderDetail);
        routes.put("order/pay_shop_order", this::payShopOrder);
        routes.put("order/cancel_shop_order", this::cancelShopOrder);
        routes.put("order/finish_order", this::finishOrder);
    }

    // ---- catalogue ----
    String image(Goods g, int i) { return i < g.images.size() ? st.url(g.images.get(i)) : ""; }

    Map<String, Object> summary(Goods g) {
        return obj("goods_id", g.goods_id, "name", g.name, "image1", image(g, 0), "price", Store.price(g), "sale_count", g.sale_count);
    }

    List<Object> summaries(List<Goods> goods, Req r) {
        List<Object> out = new ArrayList<>();
        for (Goods g : page(goods, r)) out.add(summary(g));
        return out;
    }

    /** 0 as listed, 1 price ascending, 2 price descending, 3 best-selling first. */
    static void sort(List<Goods> goods, int sort) {
        if (sort == 1) goods.sort(Comparator.comparingDouble(Store::price));
        if (sort == 2) goods.sort(Comparator.comparingDouble(Store::price).reversed());
        if (sort == 3) goods.sort(Comparator.comparingInt((Goods g) -> g.sale_count).reversed());
    }

    Map<String, Object> typeList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Category c : st.s.categories) if (c.parent_id == 0) out.add(obj("type_id", c.type_id, "name", c.name, "image", st.url(c.image)));
        return ok("", out);
    }

    Map<String, Object> sonList(Req r) {
        int parent = r.num("type_id");
        List<Object> out = new ArrayList<>();
        for (Category c : st.s.categories)
            if (parent == 0 ? c.parent_id != 0 : c.parent_id == parent) out.add(obj("type_id", c.type_id, "name", c.name, "image", st.url(c.image)));
        return ok("", out);
    }

    Map<String, Object> goodsList(Req r) {
        int type = r.num("type_id");
        List<Goods> found = new ArrayList<>();
        for (Goods g : st.s.goods) {
            Category c = st.category(g.type_id);
            if (g.on_sale && (type == 0 || g.type_id == type || (c != null && c.parent_id == type))) found.add(g);
        }
        return ok("", summaries(found, r));
    }

    Map<String, Object> searchGoods(Req r) {
        String text = r.str("text", "").trim().toLowerCase();
        List<Goods> found = new ArrayList<>();
        for (Goods g : st.s.goods) {
            if (!g.on_sale) continue;
            StringBuilder hay = new StringBuilder(g.name);
            for (Category c = st.category(g.type_id); c != null; c = c.parent_id == 0 ? null : st.category(c.parent_id)) hay.append(' ').append(c.name);
            Shop sh = st.shop(g.shop_id);
            if (sh != null) hay.append(' ').append(sh.name);
            if (g.tyre_size != null) hay.append(" 轮胎 ").append(g.tyre_size);
            if (hay.toString().toLowerCase().contains(text)) found.add(g);
        }
        sort(found, r.num("sort"));
        return ok("", summaries(found, r));
    }

    Map<String, Object> indexGoodsList(Req r) {
        List<Goods> found = new ArrayList<>();
        for (Goods g : st.s.goods) if (g.recommended) found.add(g);
        List<Object> out = new ArrayList<>();
        for (Goods g : page(found, r)) {
            Map<String, Object> m = summary(g);
            if (!g.on_sale) m.put("goods_id", 0);                 // the app reads goods_id 0 as "off the shelf"
            out.add(m);
        }
        return ok("", out);
    }

    Map<String, Object> goodsDetail(Req r) {
        Goods g = st.goods(r.num("goods_id"));
        if (g == null || !g.on_sale) return fail("该商品已下架");
        User u = api.user(r);
        boolean collected = false;
        if (u != null) {
            collected = indexOf(st.s.favourites, u.id, g.goods_id) >= 0;
            int at = indexOf(st.s.history, u.id, g.goods_id);
            if (at >= 0) st.s.history.remove(at);
            UserGoods h = new UserGoods();
            h.user_id = u.id;
            h.goods_id = g.goods_id;
            st.s.history.add(0, h);
        }
        Shop sh = st.shop(g.shop_id);
        List<Object> params = new ArrayList<>(), specs = new ArrayList<>();
        for (Param p : g.params) params.add(obj("title", p.title, "val", p.val));
        for (Spec sp : g.specs) specs.add(obj("p_id", sp.p_id, "name", sp.name, "price", sp.price, "repertory", sp.repertory));
        return ok("", obj("goods_id", String.valueOf(g.goods_id), "name", g.name, "price", Store.price(g), "sale_count", g.sale_count,
                "express_price", g.express_price, "is_conllect", collected ? 1 : 0,
                "image1", image(g, 0), "image2", image(g, 1), "image3", image(g, 2), "image4", image(g, 3),
                "detail", g.detail, "shop_id", g.shop_id, "shop_name", sh.name, "shop_image", st.url(sh.image),
                "gaList", params, "pList", specs, "PList", specs));
    }

    static int indexOf(List<UserGoods> list, int userId, int goodsId) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).user_id == userId && list.get(i).goods_id == goodsId) return i;
        return -1;
    }

    Map<String, Object> collectGoods(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        Goods g = st.goods(r.num("goods_id"));
        if (g == null) return fail("商品不存在");
        int at = indexOf(st.s.favourites, u.id, g.goods_id);
        if (at >= 0) {
            st.s.favourites.remove(at);
            return ok("取消收藏", null);
        }
        UserGoods f = new UserGoods();
        f.user_id = u.id;
        f.goods_id = g.goods_id;
        st.s.favourites.add(0, f);
        return ok("收藏成功", null);
    }

    /** Favourites or history of the user, newest first. */
    Map<String, Object> userGoodsList(Req r, List<UserGoods> list) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        List<Goods> mine = new ArrayList<>();
        for (UserGoods x : list) if (x.user_id == u.id && st.goods(x.goods_id) != null) mine.add(st.goods(x.goods_id));
        List<Object> out = new ArrayList<>();
        for (Goods g : page(mine, r)) out.add(obj("goods_id", g.goods_id, "name", g.name, "price", Store.price(g), "image1", image(g, 0)));
        return ok("", out);
    }

    // ---- car catalogue and tyres ----
    List<CarBrand> brandsSorted() {
        List<CarBrand> out = new ArrayList<>(st.s.car_brands);
        out.sort(Comparator.comparing((CarBrand b) -> b.initial));
        return out;
    }

    Map<String, Object> carBrand(Req r) {
        List<Object> out = new ArrayList<>();
        for (CarBrand b : brandsSorted()) out.add(obj("id", b.id, "name", b.name, "logo", st.url(b.logo), "initial", b.initial));
        return ok("", out);
    }

    /** The hot brands named in the seed settings, in their order. */
    Map<String, Object> hotBrand(Req r) {
        List<Object> out = new ArrayList<>();
        for (int id : st.s.settings.hot_brands)
            for (CarBrand b : st.s.car_brands) if (b.id == id) out.add(obj("id", b.id, "title", b.name, "image", st.url(b.logo)));
        return ok("", out);
    }

    Map<String, Object> carBrandType(Req r) {
        List<CarSeries> found = new ArrayList<>();
        for (CarSeries x : st.s.car_series) if (x.brand_id == r.num("id")) found.add(x);
        found.sort(Comparator.comparing((CarSeries x) -> x.initial));
        List<Object> out = new ArrayList<>();
        for (CarSeries x : found) out.add(obj("id", x.id, "name", x.name, "initial", x.initial));
        return ok("", out);
    }

    Map<String, Object> carBrandSon(Req r) {
        List<Object> out = new ArrayList<>();
        for (CarModel m : st.s.car_models) if (m.series_id == r.num("id")) out.add(obj("id", m.id, "name", m.name, "tyre_size", m.tyre_size));
        return ok("", out);
    }

    Map<String, Object> goodsByCar(Req r) {
        CarModel car = null;
        for (CarModel m : st.s.car_models) if (m.id == r.num("car_id")) car = m;
        if (car == null) return fail("车型不存在");
        int brand = r.num("brand_id");
        List<Goods> found = new ArrayList<>();
        for (Goods g : st.s.goods)
            if (g.on_sale && car.tyre_size.equals(g.tyre_size) && (brand == 0 || g.tyre_brand_id == brand)) found.add(g);
        sort(found, r.num("sort"));
        return ok("", summaries(found, r));
    }

    Map<String, Object> shopDetail(Req r) {
        Shop sh = st.shop(r.num("shop_id"));
        if (sh == null) return fail("店铺不存在");
        List<Object> goods = new ArrayList<>();
        for (Goods g : st.s.goods) if (g.shop_id == sh.id && g.on_sale) goods.add(summary(g));
        return ok("", obj("id", sh.id, "name", sh.name, "image", st.url(sh.image), "goods_list", goods));
    }

    // ---- cart ----
    CartLine cartLine(User u, int pId) {
        for (CartLine l : st.s.cart) if (l.user_id == u.id && l.p_id == pId) return l;
        return null;
    }

    Map<String, Object> addShopcar(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        Spec sp = st.spec(r.num("p_id"));
        int count = r.num("p_count");
        if (sp == null || !st.goodsOfSpec(sp.p_id).on_sale || count <= 0) return fail("商品不存在");
        CartLine line = cartLine(u, sp.p_id);
        if ((line == null ? 0 : line.count) + count > sp.repertory) return fail("库存不足");
        if (line == null) {
            line = new CartLine();
            line.user_id = u.id;
            line.p_id = sp.p_id;
            st.s.cart.add(line);
        }
        line.count += count;
        return ok("加入购物车成功", null);
    }

    Map<String, Object> shopcarList(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        Map<Integer, List<Object>> byShop = new LinkedHashMap<>();     // rows of one shop stay together
        for (CartLine l : st.s.cart) {
            if (l.user_id != u.id) continue;
            Goods g = st.goodsOfSpec(l.p_id);
            Spec sp = st.spec(l.p_id);
            Shop sh = st.shop(g.shop_id);
            byShop.computeIfAbsent(sh.id, k -> new ArrayList<>()).add(obj("p_id", sp.p_id, "goods_id", String.valueOf(g.goods_id),
                    "goods_name", g.name, "goods_image", image(g, 0), "p_name", sp.name, "price", sp.price,
                    "p_count", String.valueOf(l.count), "shop_id", sh.id, "shop_name", sh.name, "shop_image", st.url(sh.image),
                    "express_price", g.express_price, "zhuangtai", 0, "remark", ""));
        }
        List<Object> out = new ArrayList<>();
        byShop.values().forEach(out::addAll);
        return ok("", out);
    }

    Map<String, Object> changeShopcarCount(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        CartLine line = cartLine(u, r.num("p_id"));
        if (line == null) return fail("购物车商品不存在");
        int n = line.count + r.num("p_count");
        if (n < 1) return fail("数量不能少于1");
        if (n > st.spec(line.p_id).repertory) return fail("库存不足");
        line.count = n;
        return ok("修改成功", null);
    }

    Map<String, Object> removeShopcar(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        st.s.cart.removeIf(l -> l.user_id == u.id && l.p_id == r.num("pid"));
        return ok("删除成功", null);
    }

    // ---- shop orders ----
    /** Freight: per shop the highest delivery fee among its goods, summed over the shops. */
    static double freight(List<Goods> goods) {
        Map<Integer, Double> perShop = new LinkedHashMap<>();
        for (Goods g : goods) perShop.merge(g.shop_id, g.express_price, Math::max);
        double sum = 0;
        for (double v : perShop.values()) sum += v;
        return sum;
    }

    Map<String, Object> expressPrice(Req r) {
        List<Goods> goods = new ArrayList<>();
        for (String id : r.str("id_str", "").split(",")) {
            try {
                Goods g = st.goods(Integer.parseInt(id.trim()));
                if (g != null) goods.add(g);
            } catch (NumberFormatException ignored) {
                // unknown ids are left out
            }
        }
        return ok("", freight(goods));
    }

    ShopOrder newOrder(User u, Address a, String remark) {
        ShopOrder o = new ShopOrder();
        o.order_id = "S" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + st.nextId();
        o.user_id = u.id;
        o.remark = remark == null ? "" : remark;
        o.create_time = Store.now();
        o.address_id = a.address_id;
        return o;
    }

    static OrderLine line(int pId, int count) {
        OrderLine l = new OrderLine();
        l.p_id = pId;
        l.p_count = count;
        return l;
    }

    static double total(List<ShopOrder> orders) {
        double sum = 0;
        for (ShopOrder o : orders) sum += o.order_price + o.express_price;
        return Store.round2(sum);
    }

    /** Stock check for paying: null when every line is in stock, else the message. */
    String stockProblem(List<ShopOrder> orders) {
        for (ShopOrder o : orders) for (OrderLine l : o.lines) if (st.spec(l.p_id).repertory < l.p_count) return l.goods_name + " 库存不足";
        return null;
    }

    /** Moves paid goods out of stock (sign 1) or back in (sign -1). */
    void stock(ShopOrder o, int sign) {
        for (OrderLine l : o.lines) {
            st.spec(l.p_id).repertory -= sign * l.p_count;
            st.goodsOfSpec(l.p_id).sale_count += sign * l.p_count;
        }
    }

    /** Common end of ordering and paying an order: pay by balance now, or hand out payment data and leave the orders unpaid. */
    Map<String, Object> place(User u, List<ShopOrder> orders, int payType) {
        String ids = String.join(",", orders.stream().map(o -> o.order_id).toList());
        double total = total(orders);
        Object data;
        if (payType == 3) {
            String problem = stockProblem(orders);
            if (problem != null) return fail(problem);
            if (!api.payByBalance(u, total)) return fail("余额不足");
            for (ShopOrder o : orders) {
                o.status = 2;
                o.pay_type = 3;
                stock(o, 1);
            }
            data = api.balanceReceipt(u, ids, total);
            st.message(u.id, "订单支付成功", "订单" + ids + "已用余额支付" + Store.yuan(total) + "，等待商家发货。");
        } else {
            for (ShopOrder o : orders) {
                o.status = 1;
                o.pay_type = payType;
            }
            data = api.payData(u, payType, "shop_order", ids, total, orders.get(0).lines.get(0).goods_name);
        }
        return ok(payType == 3 ? "支付成功" : "待支付", data);
    }

    Map<String, Object> createOrderByGoods(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        Spec sp = st.spec(r.num("p_id"));
        if (sp == null || !st.goodsOfSpec(sp.p_id).on_sale) return fail("商品不存在");
        int count = r.num("count");
        if (count < 1) return fail("购买数量不能为0");
        if (count > sp.repertory) return fail("库存不足");
        Address a = st.address(u.id, r.num("address_id"));
        if (a == null) return fail("请选择收货地址");
        int payType = r.num("pay_type");
        if (payType < 1 || payType > 3) return fail("请选择支付方式");
        ShopOrder o = newOrder(u, a, r.str("remark"));
        o.lines.add(line(sp.p_id, count));
        st.fillShopOrder(o, a);
        Map<String, Object> reply = place(u, List.of(o), payType);
        if (reply.get("status").equals(1)) st.s.shop_orders.add(o);
        return reply;
    }

    Map<String, Object> createOrderByShopcar(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        JsonArray entries;
        try {
            entries = new JsonParser().parse(r.str("dataStr", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
        Address a = st.address(u.id, r.num("address_id"));
        if (a == null) return fail("请选择收货地址");
        int payType = r.num("pay_type");
        if (payType < 1 || payType > 3) return fail("请选择支付方式");
        Map<Integer, ShopOrder> byShop = new LinkedHashMap<>();
        List<CartLine> used = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String remark = entry.has("remark") && !entry.get("remark").isJsonNull() ? entry.get("remark").getAsString() : "";
            if (!entry.has("pid")) continue;
            for (JsonElement pid : entry.getAsJsonArray("pid")) {
                CartLine cl = cartLine(u, pid.getAsInt());
                if (cl == null) return fail("购物车商品不存在");
                Goods g = st.goodsOfSpec(cl.p_id);
                if (!g.on_sale) return fail(g.name + " 已下架");
                ShopOrder o = byShop.computeIfAbsent(g.shop_id, k -> newOrder(u, a, ""));
                if (!remark.isEmpty()) o.remark = remark;
                o.lines.add(line(cl.p_id, cl.count));
                used.add(cl);
            }
        }
        if (byShop.isEmpty()) return fail("请选择购物车商品");
        for (ShopOrder o : byShop.values()) st.fillShopOrder(o, a);
        Map<String, Object> reply = place(u, new ArrayList<>(byShop.values()), payType);
        if (reply.get("status").equals(1)) {
            st.s.shop_orders.addAll(byShop.values());
            st.s.cart.removeAll(used);
        }
        return reply;
    }

    Map<String, Object> orderRow(ShopOrder o) {
        List<Object> lines = new ArrayList<>();
        for (OrderLine l : o.lines)
            lines.add(obj("goods_id", l.goods_id, "goods_name", l.goods_name, "p_id", l.p_id, "p_name", l.p_name,
                    "goods_image", st.url(l.goods_image), "p_count", l.p_count, "p_price", l.p_price));
        Shop sh = st.shop(o.shop_id);
        return obj("order_id", o.order_id, "status", o.status, "order_price", o.order_price, "express_price", o.express_price,
                "create_time", o.create_time, "pay_type", o.pay_type, "shop_id", sh.id, "shop_name", sh.name,
                "shop_image", st.url(sh.image), "remark", o.remark, "sogList", lines);
    }

    Map<String, Object> shopOrderList(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        int status = r.num("status");                           // 1, 2, 3: that status; 4 (the "all" tab) or others: all
        List<ShopOrder> mine = new ArrayList<>();
        for (ShopOrder o : st.s.shop_orders)
            if (o.user_id == u.id && (status < 1 || status > 3 || o.status == status)) mine.add(0, o);   // newest first, also within a second
        mine.sort(Comparator.comparingInt((ShopOrder o) -> o.create_time).reversed());
        List<Object> out = new ArrayList<>();
        for (ShopOrder o : page(mine, r)) out.add(orderRow(o));
        return ok("", out);
    }

    ShopOrder own(User u, Req r) {
        ShopOrder o = st.shopOrder(r.str("order_id", ""));
        return o != null && o.user_id == u.id ? o : null;
    }

    Map<String, Object> shopOrderDetail(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        ShopOrder o = own(u, r);
        if (o == null) return fail("订单不存在");
        Map<String, Object> m = orderRow(o);
        m.put("addr_name", o.addr_name);
        m.put("addr_phone", o.addr_phone);
        m.put("addr_detail", o.addr_detail);
        return ok("", m);
    }

    Map<String, Object> payShopOrder(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        ShopOrder o = own(u, r);
        if (o == null) return fail("订单不存在");
        if (o.status != 1) return fail("订单状态错误");
        int payType = r.num("pay_type");
        if (payType < 1 || payType > 3) return fail("请选择支付方式");
        return place(u, List.of(o), payType);
    }

    Map<String, Object> cancelShopOrder(Req r) {
        User u = api.user(r);
        if (u == null) return notLoggedIn();
        ShopOrder o = own(u, r);
        if (o == null) return fail("订单不存在");
        if (o.status != 1 && o.status != 2) return fail("订单当前状态不可取消");
        double paid = Store.round2(o.order_price + o.express_price);
        if (o.status == 2) {
            u.money = Store.round2(u.money + paid);
            stock(o, -1);
        }
        st.message(u.id, "订单已取消", "订单" + o.order_id + "已取消" + (o.status == 2 ? "，" + Store.yuan(paid) + "已退回余额。" : "。"));
        o.status = 6;
        return ok("已取消订单", null);
    }

    Map<String, Object> finishOrder(Req r) {
        ShopOrder o = st.shopOrder(r.str("order_id", ""));          // the app sends no token here
        if (o == null) return fail("订单不存在");
        if (o.status != 3) return fail("订单状态错误");
        o.status = 4;
        st.message(o.user_id, "已确认收货", "订单" + o.order_id + "已确认收货，感谢您的购买。");
        return ok("已确认完成", null);
    }
}

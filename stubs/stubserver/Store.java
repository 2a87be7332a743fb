// In-memory state of the backend stand-in: the records it keeps, loaded from seed.json, plus small lookups.
package stubserver;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    // ---- records (field names as in seed.json) ----
    static final class Settings {
        String service_phone, wx_appid, wx_partnerid, wx_key, alipay_app_id;
        int sms_code_minutes = 5;
        List<Integer> hot_brands = new ArrayList<>();
        double seller_radius_km = 50;
    }
    static final class User {
        int id; String phone, name, headimg, invitation_code; double money; int invited_by;
    }
    static final class Address {
        int address_id, user_id, isDefault;
        String addr_user, addr_tel, province, city, area, addr_name, addr_detail;
        double lat, lng;
    }
    static final class Banner { int position; String image; }
    static final class Shop { int id; String name, image; }
    static final class Category { int type_id, parent_id; String name, image; }
    static final class Spec { int p_id; String name; double price; int repertory; }
    static final class Param { String title, val; }
    static final class Goods {
        int goods_id, shop_id, type_id, sale_count, tyre_brand_id;
        String name, detail, tyre_size;
        double express_price;
        boolean recommended, on_sale = true;
        List<String> images = new ArrayList<>();
        List<Param> params = new ArrayList<>();
        List<Spec> specs = new ArrayList<>();
    }
    static final class CarBrand { int id; String name, logo, initial; }
    static final class CarSeries { int id, brand_id; String name, initial; }
    static final class CarModel { int id, series_id; String name, tyre_size; }
    static final class ServiceType { int type_id, type; String name; }
    static final class SellerGoods { int goods_id, type_id; String name; double price; }
    static final class Seller {
        int seller_id, type; String name, phone; double lat, lng, express_price;
        List<SellerGoods> goods = new ArrayList<>();
    }
    static final class Region { int id, parent_id, level; String name; }
    static final class RechargeOption { int recharge_id; double money, res_money; }
    static final class Message { int msg_id, user_id, is_read, create_time; String title, content; }
    static final class CartLine { int user_id, p_id, count; }
    static final class UserGoods { int user_id, goods_id; }
    static final class OrderLine { int p_id, goods_id, p_count; String goods_name, goods_image, p_name; double p_price; }
    static final class ShopOrder {
        String order_id, remark = "", addr_name, addr_phone, addr_detail;
        int user_id, shop_id, status, pay_type, create_time, address_id;
        double order_price, express_price;
        List<OrderLine> lines = new ArrayList<>();
    }
    static final class ServiceOrder {
        String order_id, goods_name, remark = "", addr_detail = "";
        int user_id, seller_id, goods_id, type, send_type, status, pay_type, create_time;
        double lat, lng, price, order_price, express_price;
    }
    static final class Application {
        int user_id, status, area, seller_type, create_time;    // status: 1 approved, 2 under review, 3 rejected
        String kind;                                             // "shop", "seller" or "city"
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, String> files = new LinkedHashMap<>();
    }
    static final class Recharge { int id, user_id, recharge_id, pay_type, create_time; double money, res_money; String out_trade_no, state; }
    static final class Payment { String out_trade_no, kind, ids; int user_id, pay_type; double amount; boolean paid; }

    /** The shape of seed.json. */
    static final class Seed {
        Settings settings;
        String notice, activity_image;
        Map<String, String> pages;
        List<User> users; List<Address> addresses; List<Banner> banners; List<Shop> shops;
        List<Category> categories; List<Goods> goods; List<CarBrand> car_brands; List<CarSeries> car_series;
        List<CarModel> car_models; List<ServiceType> service_types; List<Seller> sellers; List<Region> regions;
        List<RechargeOption> recharge_options; List<Message> messages; List<CartLine> cart;
        List<UserGoods> favourites, history; List<ShopOrder> shop_orders; List<ServiceOrder> service_orders;
        List<Application> applications;
    }

    // ---- state ----
    final Seed s;
    String base;                                                  // http://127.0.0.1:<port>
    final Map<String, Integer> tokens = new HashMap<>();          // token -> user id
    final Map<String, String[]> smsCodes = new HashMap<>();       // phone -> {code, expiry millis}
    final Map<String, byte[]> uploads = new HashMap<>();          // "uploads/<name>" -> bytes
    final List<Recharge> recharges = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int seq = 1000;                                               // ids for new records

    Store(String seedJson) {
        s = new Gson().fromJson(seedJson, Seed.class);
        for (ShopOrder o : s.shop_orders) fillShopOrder(o, address(o.user_id, o.address_id));
        for (ServiceOrder o : s.service_orders) fillServiceOrder(o, sellerOfGoods(o.goods_id), sellerGoods(o.goods_id));
    }

    /** Seed orders name only specs, counts and an address: take the rest from the catalogue like a new order would. */
    void fillShopOrder(ShopOrder o, Address a) {
        o.order_price = 0;
        o.express_price = 0;
        for (OrderLine l : o.lines) {
            Goods g = goodsOfSpec(l.p_id);
            Spec sp = spec(l.p_id);
            l.goods_id = g.goods_id;
            l.goods_name = g.name;
            l.goods_image = g.images.isEmpty() ? "" : g.images.get(0);
            l.p_name = sp.name;
            l.p_price = sp.price;
            o.shop_id = g.shop_id;
            o.order_price += sp.price * l.p_count;
            o.express_price = Math.max(o.express_price, g.express_price);
        }
        if (a != null) {
            o.address_id = a.address_id;
            o.addr_name = a.addr_user;
            o.addr_phone = a.addr_tel;
            o.addr_detail = a.province + a.city + a.area + a.addr_name + a.addr_detail;
        }
    }

    void fillServiceOrder(ServiceOrder o, Seller seller, SellerGoods g) {
        o.seller_id = seller.seller_id;
        o.type = seller.type;
        o.goods_name = g.name;
        o.express_price = o.send_type == 2 ? seller.express_price : 0;
        o.order_price = round2(o.price - o.express_price);
    }

    // ---- lookups ----
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return base + "/static/" + path;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    User user(int id) {
        for (User u : s.users) if (u.id == id) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : s.users) if (u.phone.equals(phone)) return u;
        return null;
    }

    Goods goods(int id) {
        for (Goods g : s.goods) if (g.goods_id == id) return g;
        return null;
    }

    Goods goodsOfSpec(int pId) {
        for (Goods g : s.goods) for (Spec sp : g.specs) if (sp.p_id == pId) return g;
        return null;
    }

    Spec spec(int pId) {
        for (Goods g : s.goods) for (Spec sp : g.specs) if (sp.p_id == pId) return sp;
        return null;
    }

    Shop shop(int id) {
        for (Shop sh : s.shops) if (sh.id == id) return sh;
        return null;
    }

    Category category(int id) {
        for (Category c : s.categories) if (c.type_id == id) return c;
        return null;
    }

    Address address(int userId, int addressId) {
        for (Address a : s.addresses) if (a.user_id == userId && a.address_id == addressId) return a;
        return null;
    }

    Seller seller(int id) {
        for (Seller x : s.sellers) if (x.seller_id == id) return x;
        return null;
    }

    Seller sellerOfGoods(int goodsId) {
        for (Seller x : s.sellers) for (SellerGoods g : x.goods) if (g.goods_id == goodsId) return x;
        return null;
    }

    SellerGoods sellerGoods(int goodsId) {
        Seller x = sellerOfGoods(goodsId);
        if (x != null) for (SellerGoods g : x.goods) if (g.goods_id == goodsId) return g;
        return null;
    }

    ShopOrder shopOrder(String id) {
        for (ShopOrder o : s.shop_orders) if (o.order_id.equals(id)) return o;
        return null;
    }

    ServiceOrder serviceOrder(String id) {
        for (ServiceOrder o : s.service_orders) if (o.order_id.equals(id)) return o;
        return null;
    }

    Application application(int userId, String kind) {
        for (Application a : s.applications) if (a.user_id == userId && a.kind.equals(kind)) return a;
        return null;
    }

    /** Lowest spec price: the price a goods is listed at. */
    static double price(Goods g) {
        double min = Double.MAX_VALUE;
        for (Spec sp : g.specs) min = Math.min(min, sp.price);
        return g.specs.isEmpty() ? 0 : min;
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** Amount as shown in message texts, e.g. "310.00元". */
    static String yuan(double v) { return String.format("%.2f元", v); }

    static int now() { return (int) (System.currentTimeMillis() / 1000); }

    String randomString(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    String newToken(User u) {
        String t = randomString("0123456789abcdef", 32);
        tokens.put(t, u.id);
        return t;
    }

    int nextId() { return ++seq; }

    User createUser(String phone, User inviter) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.name = "车主" + phone.substring(Math.max(0, phone.length() - 4));
        u.headimg = "img/avatar_default.png";
        u.invitation_code = randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        u.invited_by = inviter == null ? 0 : inviter.id;
        s.users.add(u);
        message(u.id, "欢迎加入", "注册成功，充值即享赠送金额。");
        return u;
    }

    /** Keeps an uploaded file and answers its path under /static/. */
    String saveUpload(Req.Upload f) {
        String path = "uploads/" + nextId() + "_" + f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, f.bytes);
        return path;
    }

    void message(int userId, String title, String content) {
        Message m = new Message();
        m.msg_id = nextId();
        m.user_id = userId;
        m.title = title;
        m.content = content;
        m.create_time = now();
        s.messages.add(m);
    }
}

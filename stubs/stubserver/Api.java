// Endpoint logic of the backend stand-in (account, user, payments, services, addresses, messages, applications, regions): replies computed from Store state and the request.
package stubserver;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.Store.*;

final class Api {
    final Store st;
    final Map<String, Function<Req, Map<String, Object>>> routes = new LinkedHashMap<>();

    Api(Store st) {
        this.st = st;
        routes.put("home/code_byphone", this::codeByPhone);
        routes.put("home/user_login", this::userLogin);
        routes.put("user/user_info", this::userInfo);
        routes.put("user/set_user_info", this::setUserInfo);
        routes.put("home/share", this::share);
        routes.put("user/recharge_list", this::rechargeList);
        routes.put("user/user_recharge", this::userRecharge);
        routes.put("home/banner_list", this::bannerList);
        routes.put("home/seller_goods_list", this::sellerGoodsList);
        routes.put("home/seller_list", this::sellerList);
        routes.put("home/seller_goods", this::sellerGoods);
        routes.put("order/create_order_byseller", this::createOrderBySeller);
        routes.put("order/service_order_list", this::serviceOrderList);
        routes.put("order/cancel_service_order", this::cancelServiceOrder);
        routes.put("user/addressList", this::addressList);
        routes.put("user/addAddress", this::addAddress);
        routes.put("user/addressDetail", this::addressDetail);
        routes.put("user/setAddress", this::setAddress);
        routes.put("user/setDefaultAddress", this::setDefaultAddress);
        routes.put("user/removeAddress", this::removeAddress);
        routes.put("user/default_address", this::defaultAddress);
        routes.put("user/msg_list", this::msgList);
        routes.put("user/read_msg", this::readMsg);
        routes.put("user/get_unread_messages", this::unreadMessages);
        routes.put("user/apply_status", this::applyStatus);
        routes.put("user/apply_shop", this::applyShop);
        routes.put("user/apply_seller", this::applySeller);
        routes.put("user/city_apply_status", this::cityApplyStatus);
        routes.put("user/apply_city", this::applyCity);
        routes.put("home/get_city", this::getCity);
        routes.put("home/web_page", r -> ok("", null));       // the app loads the pages themselves with GET
        new MallApi(this).register(routes);
    }

    Map<String, Object> handle(String path, Req r) {
        Function<Req, Map<String, Object>> h = routes.get(path);
        return h == null ? fail("接口不存在: " + path) : h.apply(r);
    }

    // ---- reply helpers ----
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) { return obj("status", 1, "msg", msg, "data", data); }

    static Map<String, Object> fail(String msg) { return obj("status", 0, "msg", msg, "data", null); }

    static Map<String, Object> notLoggedIn() { return fail("请先登录"); }

    /** 0-based page of a list; pageSize 0 or less means 15. */
    static <T> List<T> page(List<T> all, Req r) {
        int size = r.num("pageSize") <= 0 ? 15 : r.num("pageSize");
        int from = Math.max(0, r.num("page")) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    User user(Req r) { return st.userByToken(r.str("token")); }

    // ---- payments ----
    boolean payByBalance(User u, double amount) {
        if (u.money + 1e-9 < amount) return false;
        u.money = Store.round2(u.money - amount);
        return true;
    }

    Map<String, Object> balanceReceipt(User u, String ids, double amount) {
        return obj("order_id", ids, "money", Store.round2(amount), "balance", u.money);
    }

    /** Payment data the app hands to the WeChat (1) or Alipay (2) SDK; the payment itself stays unpaid. */
    Object payData(User u, int payType, String kind, String ids, double amount, String subject) {
        Payment p = new Payment();
        p.out_trade_no = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.nextId();
        p.kind = kind;
        p.ids = ids;
        p.user_id = u.id;
        p.pay_type = payType;
        p.amount = Store.round2(amount);
        st.payments.add(p);
        Settings cfg = st.s.settings;
        if (payType == 1) {
            String nonce = st.randomString("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 32);
            int ts = Store.now();
            // The prepay id is made up locally, whereas WeChat Pay issues it from its
            // unified-order API before the app can pay.
            String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.randomString("0123456789abcdef", 18);
            String sign = md5("appid=" + cfg.wx_appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + cfg.wx_partnerid
                    + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + cfg.wx_key).toUpperCase();
            return obj("appid", cfg.wx_appid, "partnerid", cfg.wx_partnerid, "prepayid", prepay, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", sign, "order_id", ids, "out_trade_no", p.out_trade_no, "money", p.amount);
        }
        String biz = new Gson().toJson(obj("out_trade_no", p.out_trade_no, "total_amount", String.format("%.2f", p.amount),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        String content = "app_id=" + cfg.alipay_app_id + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
        // The sign here is a base64 SHA-256 digest of the string, made with no private key.
        // Alipay's RSA2, named in sign_type, is an RSA signature with SHA-256.
        return content + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", content)));
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static byte[] digest(String alg, String s) {
        try {
            return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : digest("MD5", s)) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---- account ----
    Map<String, Object> codeByPhone(Req r) {
        String phone = r.str("phone", "").trim();
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = st.randomString("0123456789", 6);
        long expiry = System.currentTimeMillis() + st.s.settings.sms_code_minutes * 60_000L;
        st.smsCodes.put(phone, new String[]{code, String.valueOf(expiry)});
        System.out.println("[sms] verification code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    Map<String, Object> userLogin(Req r) {
        String phone = r.str("phone", "").trim();
        String[] sent = st.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(r.str("code", "").trim()) || Long.parseLong(sent[1]) < System.currentTimeMillis())
            return fail("验证码错误");
        User u = st.userByPhone(phone);
        String inv = r.str("invitation_code", "").trim();
        User inviter = null;
        if (u == null && !inv.isEmpty()) {
            for (User x : st.s.users) if (x.invitation_code.equalsIgnoreCase(inv)) inviter = x;
            if (inviter == null) return fail("邀请码不存在");
        }
        st.smsCodes.remove(phone);
        if (u == null) u = st.createUser(phone, inviter);
        return ok("登录成功", obj("token", st.newToken(u), "alias", "qcl_" + u.id));
    }

    // ---- user ----
    Map<String, Object> userInfo(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        return ok("", obj("name", u.name, "phone", u.phone, "headimg", st.url(u.headimg), "money", u.money,
                "service_phone", st.s.settings.service_phone, "invitation_code", u.invitation_code));
    }

    Map<String, Object> setUserInfo(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        if (r.has("name")) u.name = r.str("name");
        Req.Upload f = r.files.get("headimg");
        if (f != null) u.headimg = st.saveUpload(f);
        else if (r.has("headimg")) u.headimg = r.str("headimg");
        return ok("修改成功", null);
    }

    Map<String, Object> share(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        return ok("", obj("url", st.base + "/app/share/register?code=" + u.invitation_code, "invitation_code", u.invitation_code));
    }

    Map<String, Object> rechargeList(Req r) {
        List<Object> out = new ArrayList<>();
        for (RechargeOption o : st.s.recharge_options) out.add(obj("recharge_id", o.recharge_id, "money", o.money, "res_money", o.res_money));
        return ok("", out);
    }

    Map<String, Object> userRecharge(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        int payType = r.num("pay_type");
        if (payType != 1 && payType != 2) return fail("请选择微信或支付宝支付");
        RechargeOption opt = null;
        for (RechargeOption o : st.s.recharge_options) if (o.recharge_id == r.num("recharge_id")) opt = o;
        if (opt == null) return fail("充值选项不存在");
        Recharge rc = new Recharge();
        rc.id = st.nextId();
        rc.user_id = u.id;
        rc.recharge_id = opt.recharge_id;
        rc.pay_type = payType;
        rc.money = opt.money;
        rc.res_money = opt.res_money;
        rc.create_time = Store.now();
        rc.state = "pending";
        st.recharges.add(rc);
        Object data = payData(u, payType, "recharge", String.valueOf(rc.id), opt.money, "账户充值" + (int) opt.money + "元");
        rc.out_trade_no = st.payments.get(st.payments.size() - 1).out_trade_no;
        return ok("", data);
    }

    Map<String, Object> bannerList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Banner b : st.s.banners) if (b.position == r.num("position")) out.add(obj("image", st.url(b.image)));
        return ok("", out);
    }

    // ---- services (fuel, repair, rescue) ----
    Map<String, Object> sellerGoodsList(Req r) {
        List<Object> out = new ArrayList<>();
        for (ServiceType t : st.s.service_types) if (t.type == r.num("type")) out.add(obj("type_id", t.type_id, "name", t.name));
        return ok("", out);
    }

    Map<String, Object> sellerList(Req r) {
        double lat = r.dbl("lat"), lng = r.dbl("lng");
        if (lat == 0 || lng == 0) return fail("经纬度错误");
        int type = r.num("type"), item = r.num("goods_id");
        boolean knownItem = false;
        for (ServiceType t : st.s.service_types) knownItem |= t.type_id == item && t.type == type;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Seller x : st.s.sellers) {
            if (x.type != type) continue;
            Double itemPrice = null, floor = null;
            for (SellerGoods g : x.goods) {
                if (g.type_id == item) itemPrice = g.price;
                floor = floor == null ? g.price : Math.min(floor, g.price);
            }
            if (knownItem && itemPrice == null) continue;
            double juli = distance(lat, lng, x.lat, x.lng);
            if (juli > st.s.settings.seller_radius_km * 1000) continue;
            out.add(obj("seller_id", x.seller_id, "type", x.type, "name", x.name, "lat", x.lat, "lng", x.lng,
                    "juli", Math.round(juli * 10) / 10.0, "floor_price", itemPrice != null ? itemPrice : floor == null ? 0 : floor,
                    "express_price", x.express_price, "phone", x.phone));
        }
        out.sort(Comparator.comparingDouble(m -> (Double) m.get("juli")));
        return ok("", out);
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    Map<String, Object> sellerGoods(Req r) {
        Seller x = st.seller(r.num("seller_id"));
        if (x == null) return fail("商家不存在");
        List<Object> out = new ArrayList<>();
        for (SellerGoods g : x.goods) out.add(obj("goods_id", g.goods_id, "type_id", g.type_id, "name", g.name, "price", g.price));
        return ok("", out);
    }

    Map<String, Object> createOrderBySeller(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        SellerGoods g = st.sellerGoods(r.num("goods_id"));
        if (g == null) return fail("商品不存在");
        Seller x = st.sellerOfGoods(g.goods_id);
        int payType = r.num("pay_type");
        if (payType < 1 || payType > 3) return fail("请选择支付方式");
        ServiceOrder o = new ServiceOrder();
        o.order_id = "F" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + st.nextId();
        o.user_id = u.id;
        o.goods_id = g.goods_id;
        o.price = Store.round2(r.dbl("price"));
        o.send_type = r.num("send_type") == 2 ? 2 : 1;
        o.pay_type = payType;
        o.remark = r.str("remark", "");
        o.addr_detail = r.str("addr_detail", "");
        o.lat = r.dbl("lat");
        o.lng = r.dbl("lng");
        o.create_time = Store.now();
        st.fillServiceOrder(o, x, g);
        if (o.price <= 0) return fail("请输入金额");
        if (o.order_price <= 0) return fail("金额需大于配送费");
        Object data;
        if (payType == 3) {
            if (!payByBalance(u, o.price)) return fail("余额不足");
            o.status = 2;
            data = balanceReceipt(u, o.order_id, o.price);
            st.message(u.id, "服务订单支付成功", "您在" + x.name + "的订单" + o.order_id + "已用余额支付" + Store.yuan(o.price) + "，等待商家接单。");
        } else {
            o.status = 1;
            data = payData(u, payType, "service_order", o.order_id, o.price, x.name + " " + g.name);
        }
        st.s.service_orders.add(o);
        return ok(payType == 3 ? "支付成功" : "待支付", data);
    }

    Map<String, Object> serviceOrderList(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        int status = r.num("status");
        List<ServiceOrder> mine = new ArrayList<>();
        for (ServiceOrder o : st.s.service_orders) {
            if (o.user_id != u.id) continue;
            boolean match = status >= 1 && status <= 3 ? o.status == status : status != 4 || o.status >= 4;
            if (match) mine.add(0, o);   // newest first, also within a second
        }
        mine.sort(Comparator.comparingInt((ServiceOrder o) -> o.create_time).reversed());
        List<Object> out = new ArrayList<>();
        for (ServiceOrder o : page(mine, r)) {
            Seller x = st.seller(o.seller_id);
            out.add(obj("order_id", o.order_id, "status", o.status, "type", o.type, "send_type", o.send_type, "remark", o.remark,
                    "create_time", o.create_time, "seller_id", o.seller_id, "seller_name", x.name, "seller_phone", x.phone,
                    "seller_lat", x.lat, "seller_lng", x.lng, "goods_id", o.goods_id, "goods_name", o.goods_name,
                    "order_price", o.order_price, "express_price", o.express_price, "pay_type", o.pay_type,
                    "addr_detail", o.addr_detail, "lat", o.lat, "lng", o.lng));
        }
        return ok("", out);
    }

    Map<String, Object> cancelServiceOrder(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        ServiceOrder o = st.serviceOrder(r.str("order_id", ""));
        if (o == null || o.user_id != u.id) return fail("订单不存在");
        if (o.status != 1 && o.status != 2) return fail("订单当前状态不可取消");
        if (o.status == 2) u.money = Store.round2(u.money + o.price);
        st.message(u.id, "服务订单已取消", "订单" + o.order_id + "已取消" + (o.status == 2 ? "，" + Store.yuan(o.price) + "已退回余额。" : "。"));
        o.status = 6;
        return ok("已取消订单", null);
    }

    // ---- addresses ----
    static Map<String, Object> address(Address a) {
        return obj("address_id", a.address_id, "addr_user", a.addr_user, "addr_tel", a.addr_tel, "province", a.province,
                "city", a.city, "area", a.area, "addr_name", a.addr_name, "addr_detail", a.addr_detail,
                "lat", a.lat, "lng", a.lng, "isDefault", a.isDefault);
    }

    List<Address> addresses(User u) {
        List<Address> out = new ArrayList<>();
        for (Address a : st.s.addresses) if (a.user_id == u.id) out.add(a);
        out.sort(Comparator.comparingInt((Address a) -> -a.isDefault));
        return out;
    }

    void makeDefault(User u, Address chosen) {
        for (Address a : st.s.addresses) if (a.user_id == u.id) a.isDefault = a == chosen ? 1 : 0;
    }

    Map<String, Object> addressList(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        List<Object> out = new ArrayList<>();
        for (Address a : addresses(u)) out.add(address(a));
        return ok("", out);
    }

    /** Copies the address values the request carries (the others stay as they are). */
    static void applyAddress(Address a, Req r) {
        if (r.has("addr_user")) a.addr_user = r.str("addr_user").trim();
        if (r.has("addr_tel")) a.addr_tel = r.str("addr_tel").trim();
        if (r.has("province")) a.province = r.str("province");
        if (r.has("city")) a.city = r.str("city");
        if (r.has("area")) a.area = r.str("area");
        if (r.has("addr_name")) a.addr_name = r.str("addr_name");
        if (r.has("addr_detail")) a.addr_detail = r.str("addr_detail").trim();
        if (r.has("lat")) a.lat = r.dbl("lat");
        if (r.has("lng")) a.lng = r.dbl("lng");
    }

    Map<String, Object> addAddress(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        Address a = new Address();
        a.province = a.city = a.area = a.addr_name = "";
        applyAddress(a, r);
        if (empty(a.addr_user) || empty(a.addr_tel) || empty(a.addr_detail)) return fail("请填写完整的收货信息");
        a.address_id = st.nextId();
        a.user_id = u.id;
        boolean first = addresses(u).isEmpty();
        st.s.addresses.add(a);
        if (first || r.num("isDefault") == 1) makeDefault(u, a);
        return ok("添加成功", null);
    }

    static boolean empty(String s) { return s == null || s.isEmpty(); }

    Map<String, Object> addressDetail(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        Address a = st.address(u.id, r.num("address_id"));
        return a == null ? fail("地址不存在") : ok("", address(a));
    }

    Map<String, Object> setAddress(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        Address a = st.address(u.id, r.num("address_id"));
        if (a == null) return fail("地址不存在");
        applyAddress(a, r);
        if (r.num("isDefault") == 1) makeDefault(u, a);
        else if (r.has("isDefault")) a.isDefault = 0;
        return ok("修改成功", null);
    }

    Map<String, Object> setDefaultAddress(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        Address a = st.address(u.id, r.num("a_id"));
        if (a == null) return fail("地址不存在");
        makeDefault(u, a);
        return ok("设置成功", null);
    }

    Map<String, Object> removeAddress(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        Address a = st.address(u.id, r.num("a_id"));
        if (a == null) return fail("地址不存在");
        st.s.addresses.remove(a);
        List<Address> rest = addresses(u);
        if (a.isDefault == 1 && !rest.isEmpty()) makeDefault(u, rest.get(0));
        return ok("删除成功", null);
    }

    Map<String, Object> defaultAddress(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        List<Address> mine = addresses(u);                       // the default one comes first
        return mine.isEmpty() ? fail("请先设置默认收货地址") : ok("", address(mine.get(0)));
    }

    // ---- messages ----
    Map<String, Object> msgList(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        List<Message> mine = new ArrayList<>();
        for (Message m : st.s.messages) if (m.user_id == u.id) mine.add(m);
        mine.sort(Comparator.comparingInt((Message m) -> m.create_time).thenComparingInt(m -> m.msg_id).reversed());
        List<Object> out = new ArrayList<>();
        for (Message m : page(mine, r))
            out.add(obj("msg_id", m.msg_id, "title", m.title, "content", m.content, "is_read", m.is_read, "create_time", m.create_time));
        return ok("", out);
    }

    Map<String, Object> readMsg(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        for (Message m : st.s.messages) {
            if (m.user_id == u.id && m.msg_id == r.num("msg_id")) {
                m.is_read = 1;
                return ok("", null);
            }
        }
        return fail("消息不存在");
    }

    Map<String, Object> unreadMessages(Req r) {
        User u = user(r);
        int count = 0;
        if (u != null) for (Message m : st.s.messages) if (m.user_id == u.id && m.is_read == 0) count++;
        return ok("", obj("count", count));                      // logged out: 0, the home screen asks on start-up
    }

    // ---- applications ----
    static int shownStatus(Application a) { return a == null || a.status == 3 ? 0 : a.status; }

    Map<String, Object> applyStatus(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        int type = r.num("type");
        if (type != 1 && type != 2) return fail("类型错误");
        return ok("", obj("status", shownStatus(st.application(u.id, type == 1 ? "seller" : "shop"))));
    }

    Map<String, Object> submit(User u, String kind, Req r, String... fields) {
        Application old = st.application(u.id, kind);
        if (old != null && old.status == 1) return fail("申请已通过，无需重复提交");
        if (old != null) st.s.applications.remove(old);
        Application a = new Application();
        a.user_id = u.id;
        a.kind = kind;
        a.status = 2;
        a.create_time = Store.now();
        for (String f : fields) if (r.has(f)) a.fields.put(f, r.str(f));
        for (Map.Entry<String, Req.Upload> f : r.files.entrySet()) a.files.put(f.getKey(), st.url(st.saveUpload(f.getValue())));
        a.seller_type = kind.equals("seller") ? r.num("type") : 0;
        a.area = kind.equals("city") ? r.num("area") : 0;
        st.s.applications.add(a);
        st.message(u.id, "申请已提交", "您的" + (kind.equals("shop") ? "商家入驻" : kind.equals("seller") ? "代理" : "城市加盟") + "申请已提交，请等待审核。");
        return ok("提交成功，请等待审核", null);
    }

    Map<String, Object> applyShop(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        return submit(u, "shop", r, "lat", "lng", "name", "realname", "idcard", "address");
    }

    Map<String, Object> applySeller(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        if (r.num("type") < 1 || r.num("type") > 3) return fail("请选择代理类型");
        return submit(u, "seller", r, "type", "lat", "lng", "name", "realname", "idcard", "address", "area");
    }

    Map<String, Object> cityApplyStatus(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        return ok("", shownStatus(st.application(u.id, "city")));
    }

    Map<String, Object> applyCity(Req r) {
        User u = user(r);
        if (u == null) return notLoggedIn();
        Region district = null;
        for (Region g : st.s.regions) if (g.id == r.num("area") && g.level == 3) district = g;
        if (district == null) return fail("请选择加盟区域");
        if (franchisedBy(district.id) != 0 && franchisedBy(district.id) != u.id) return fail("该区域已有城市合伙人");
        return submit(u, "city", r, "area", "realname", "phone", "idcard");
    }

    /** The user whose city application for the district is approved, or 0. */
    int franchisedBy(int districtId) {
        for (Application a : st.s.applications) if (a.kind.equals("city") && a.status == 1 && a.area == districtId) return a.user_id;
        return 0;
    }

    // ---- regions ----
    Map<String, Object> getCity(Req r) {
        int type = r.num("type");
        List<Object> out = new ArrayList<>();
        for (Region g : st.s.regions) {
            if (g.level != type || (type > 1 && g.parent_id != r.num("father_id"))) continue;
            if (type == 3 && r.has("status") && r.num("status") == 0 && franchisedBy(g.id) != 0) continue;   // franchise form: free districts only
            out.add(obj("id", g.id, "name", g.name));
        }
        return ok("", out);
    }
}

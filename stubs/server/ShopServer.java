// ShopServer: a stand-in for the shop server, for runs and tests here (the real server can't be had).
// It answers the app's GET/POST index.php?...&r=<route> calls from in-memory state seeded from
// shop-data.txt, serves /app.apk for the update download and /img/<name>.png from stubs/server/img
// (one plain placeholder picture for each kind that the data names). JDK only.
//
//   run:   java stubs/server/ShopServer.java [port] [data-file]     (from the project root; port 8089 by default)
//   tests: ShopServer s = ShopServer.start(0); ... s.baseUrl() ...; s.stop();
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    public static final int DEFAULT_PORT = 8089;
    public static final int PAGE_SIZE = 10;
    static final String DEFAULT_DATA = "stubs/server/shop-data.txt";
    static final String IMAGES = "stubs/server/img";

    /** The columns of each kind of record in the data file, after the kind. */
    static final Map<String, String> COLUMNS = Map.of(
            "category", "id name thumb in_image displayorder",
            "banner", "id thumb link displayorder",
            "store", "id image inside_image",
            "goods", "id cate title subtitle marketprice productprice stock sales thumb",
            "member", "uid token openid mobile nickname avatar realname birthyear birthmonth birthday province city area",
            "address", "id uid realname mobile province city area address zipcode isdefault",
            "icon", "section id name type thumb link",
            "freight", "fee free_over",
            "app", "version updateLog apk_bytes");
    static final String[] SECTIONS = {"one", "two", "three", "four", "five", "six"};

    private final HttpServer http;
    private final String base;
    private final SecureRandom random = new SecureRandom();

    private final List<Map<String, String>> categories = new ArrayList<>();
    private final List<Map<String, String>> banners = new ArrayList<>();
    private final Map<String, Map<String, String>> stores = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> goods = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> addresses = new LinkedHashMap<>();
    private final List<Map<String, String>> icons = new ArrayList<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // token -> uid
    private final Map<String, String> codes = new HashMap<>();    // mobile -> last code sent
    private final List<Map<String, String>> cart = new ArrayList<>(); // rows: id, uid, goodsid, total, optionid
    private final Map<String, String> orders = new HashMap<>(); // order id -> "uid:price in cents"
    private int nextCartId = 1;
    private int nextOrderId = 1001;
    private int nextUid = 1;

    /** The goods of a would-be order, priced; error is set when it can't be made. */
    static class Quote {
        String error;
        List<Map<String, Object>> lines = new ArrayList<>();
        long goodsCents, freightCents, num;
        Map<String, String> address;
    }

    public static ShopServer start(int port) throws IOException { return start(port, null); }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from dataFile (null = the default file). */
    public static ShopServer start(int port, Path dataFile) throws IOException { return new ShopServer(port, dataFile); }

    public ShopServer(int port, Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        load(readData(dataFile));
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** The last verification code sent to mobile (what the SMS would carry), or null. */
    public synchronized String codeFor(String mobile) { return codes.get(mobile); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ShopServer s = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("ShopServer (stand-in shop server) listening on " + s.baseUrl());
    }

    // ---- seed data ----

    static String readData(Path dataFile) throws IOException {
        return Files.readString(dataFile != null ? dataFile : Path.of(DEFAULT_DATA), UTF_8);
    }

    private void load(String text) {
        for (String line : text.split("\r?\n")) {
            if (line.isBlank() || line.trim().startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            String kind = f[0].trim();
            String[] cols = COLUMNS.getOrDefault(kind, "").split(" ");
            if (cols[0].isEmpty()) throw new IllegalArgumentException("unknown record kind: " + line);
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) {
                String v = i + 1 < f.length ? f[i + 1].trim() : "";
                m.put(cols[i], v.replace("{base}", base).replace("\\n", "\n"));
            }
            switch (kind) {
                case "category": m.put("enabled", "1"); categories.add(m); break;
                case "banner": m.put("enabled", "1"); banners.add(m); break;
                case "store": stores.put(m.get("id"), m); break;
                case "goods": goods.put(m.get("id"), m); break;
                case "member":
                    m.put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
                    members.put(m.get("uid"), m);
                    tokens.put(m.remove("token"), m.get("uid"));
                    nextUid = Math.max(nextUid, Integer.parseInt(m.get("uid")) + 1);
                    break;
                case "address": addresses.put(m.get("id"), m); break;
                case "icon": icons.add(m); break;
                default: m.forEach((k, v) -> settings.put(kind + "." + k, v));
            }
        }
        Comparator<Map<String, String>> byOrder = Comparator.comparingInt(m -> Integer.parseInt(m.get("displayorder")));
        categories.sort(byOrder);
        banners.sort(byOrder);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            if (path.equals("/app.apk")) { // the update download: some bytes standing in for an APK
                type = "application/vnd.android.package-archive";
                body = new byte[Integer.parseInt(settings.getOrDefault("app.apk_bytes", "1024"))];
                for (int i = 0; i < body.length; i++) body[i] = (byte) (i < 2 ? "PK".charAt(i) : i * 31 + 7);
            } else if (path.matches("/img/[\\w-]+\\.png") && Files.isRegularFile(Path.of(IMAGES, path.substring(5)))) {
                type = "image/png";
                body = Files.readAllBytes(Path.of(IMAGES, path.substring(5)));
            } else if (path.equals("/index.php")) {
                Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
                if ("POST".equals(ex.getRequestMethod())) p.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
                StringBuilder sb = new StringBuilder();
                json(sb, route(p));
                body = sb.toString().getBytes(UTF_8);
            } else {
                code = 404;
                type = "text/plain; charset=utf-8";
                body = ("not found: " + path).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    // ---- routes ----

    private synchronized Object route(Map<String, String> p) {
        String r = p.getOrDefault("r", "");
        Map<String, String> me = null;
        if (r.startsWith("member.") || r.startsWith("order.")) {
            String uid = tokens.get(p.getOrDefault("token", ""));
            if (uid == null || !uid.equals(p.get("uid"))) return fail(700, "登录已过期，请重新登录");
            me = members.get(uid);
        }
        switch (r) {
            case "index.getAdv": return adv();
            case "index.getStore": return storeList();
            case "index.getStoreInfo": return storeInfo(p.getOrDefault("id", ""));
            case "goods.query": return query(p);
            case "goods.detail.detailApp": return detail(p.getOrDefault("id", ""));
            case "account.verifycodeApp": return sendCode(p.getOrDefault("mobile", ""));
            case "account.loginApp": return login(p.getOrDefault("mobile", ""), p.getOrDefault("code", ""));
            case "member.userInfo": return ok(userInfo(me, null));
            case "member.setUser": return setUser(me, p);
            case "member.Icon": return icons();
            case "member.cart.addApp": return cartAdd(me, p.getOrDefault("id", ""), p.getOrDefault("total", ""), p.getOrDefault("optionid", ""));
            case "member.cart.getList": return cartList(me, null);
            case "member.cart.del": return cartDel(me, p.getOrDefault("ids", ""));
            case "member.address.getInfo": return addressInfo(me, p.getOrDefault("addressid", ""));
            case "order.create.caculateApp": return caculate(me, p);
            case "order.pay.orderPay": return pay(me, p);
            case "index.getAppUpdate": return appUpdate();
            default: return fail(0, "未知接口: " + r);
        }
    }

    private static Map<String, Object> ok(Object result) { return obj("status", 1, "result", result); }

    private static Map<String, Object> fail(int status, String message) {
        return obj("status", status, "result", obj("message", message));
    }

    /** A JSON object from key, value, key, value... */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A JSON object with the given fields of a record. */
    private static Map<String, Object> pick(Map<String, String> rec, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, rec.get(k));
        return m;
    }

    private Object adv() {
        List<Object> b = new ArrayList<>(), c = new ArrayList<>();
        for (Map<String, String> x : banners) b.add(pick(x, "id", "thumb", "link", "displayorder", "enabled"));
        for (Map<String, String> x : categories) c.add(pick(x, "id", "name", "thumb", "in_image", "displayorder", "enabled"));
        return ok(obj("banner", b, "category", c));
    }

    private Object storeList() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> s : stores.values()) list.add(pick(s, "id", "image"));
        return ok(list);
    }

    private Object storeInfo(String id) {
        Map<String, String> s = stores.get(id);
        return s == null ? fail(0, "门店不存在") : ok(pick(s, "id", "inside_image"));
    }

    private Object query(Map<String, String> p) {
        String kw = p.getOrDefault("keywords", "").trim().toLowerCase(), cate = p.getOrDefault("cate", "").trim();
        String order = p.getOrDefault("order", ""), by = p.getOrDefault("by", "");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> g : goods.values()) {
            boolean kwOk = kw.isEmpty() || g.get("title").toLowerCase().contains(kw) || g.get("subtitle").toLowerCase().contains(kw);
            if (kwOk && (cate.isEmpty() || cate.equals(g.get("cate")))) found.add(g);
        }
        Comparator<Map<String, String>> cmp = null;
        if (order.equals("salesreal")) {
            cmp = Comparator.comparingLong(g -> Long.parseLong(g.get("sales")));
            if (!by.equals("asc")) cmp = cmp.reversed();
        } else if (order.equals("minprice")) {
            cmp = Comparator.comparingLong(g -> cents(g.get("marketprice")));
            if (by.equals("desc")) cmp = cmp.reversed();
        }
        if (cmp != null) found.sort(cmp.thenComparingInt(g -> Integer.parseInt(g.get("id"))));
        int page = Math.max(1, toInt(p.get("page"), 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) list.add(goodsItem(found.get(i)));
        return ok(obj("list", list, "total", String.valueOf(found.size()), "pagesize", PAGE_SIZE));
    }

    private Map<String, Object> goodsItem(Map<String, String> g) {
        double price = cents(g.get("marketprice")) / 100.0;
        return obj("id", g.get("id"), "title", g.get("title"), "subtitle", g.get("subtitle"), "thumb", g.get("thumb"),
                "thumb_url", g.get("thumb"), "cates", Arrays.asList(g.get("cate")), "marketprice", g.get("marketprice"),
                "productprice", g.get("productprice"), "minprice", price, "maxprice", price, "sales", g.get("sales"),
                "salesreal", g.get("sales"), "total", g.get("stock"), "type", "1", "hasoption", "0", "isdiscount", "0");
    }

    private Object detail(String id) {
        Map<String, String> g = goods.get(id);
        if (g == null) return fail(0, "商品不存在");
        Map<String, Object> m = pick(g, "id", "title", "subtitle", "thumb", "marketprice", "productprice");
        m.put("total", g.get("stock"));
        m.put("sales", Integer.parseInt(g.get("sales")));
        return ok(obj("goods", m));
    }

    private Object sendCode(String mobile) {
        if (!mobile.matches("\\d{11}")) return fail(0, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[sms] verification code for " + mobile + ": " + code);
        return ok(obj("message", "验证码已发送"));
    }

    private Object login(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return fail(0, "验证码错误");
        codes.remove(mobile);
        Map<String, String> me = null;
        for (Map<String, String> m : members.values()) if (m.get("mobile").equals(mobile)) me = m;
        if (me == null) { // numbers not yet registered are registered on first login
            me = new LinkedHashMap<>();
            for (String c : COLUMNS.get("member").split(" ")) me.put(c, "");
            me.remove("token");
            me.put("uid", String.valueOf(nextUid++));
            me.put("openid", "openid-" + hex(8));
            me.put("mobile", mobile);
            me.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
            me.put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
            members.put(me.get("uid"), me);
        }
        String token = hex(16);
        tokens.put(token, me.get("uid"));
        Map<String, Object> user = pick(me, "uid", "openid", "nickname", "mobile", "avatar");
        user.put("token", token);
        return ok(obj("user", user));
    }

    private Map<String, Object> userInfo(Map<String, String> me, String message) {
        Map<String, Object> m = pick(me, "openid", "createtime", "nickname", "avatar", "mobile", "realname",
                "birthyear", "birthmonth", "birthday", "province", "city", "area");
        m.putAll(obj("id", me.get("uid"), "agentid", "0", "uniacid", "1", "shangji", "0"));
        if (message != null) m.put("message", message);
        return m;
    }

    private Object setUser(Map<String, String> me, Map<String, String> p) {
        for (String f : new String[] {"nickname", "realname", "birthyear", "birthmonth", "birthday", "province", "city", "area"}) {
            if (p.containsKey(f)) me.put(f, p.get(f));
        }
        return ok(userInfo(me, "保存成功"));
    }

    private Object icons() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String s : SECTIONS) {
            List<Object> list = new ArrayList<>();
            for (Map<String, String> i : icons) if (i.get("section").equals(s)) list.add(pick(i, "id", "name", "type", "thumb", "link"));
            result.put(s, list);
        }
        return ok(result);
    }

    // ---- cart ----

    private Object cartAdd(Map<String, String> me, String id, String total, String optionid) {
        Map<String, String> g = goods.get(id);
        if (g == null) return fail(0, "商品不存在");
        int n = toInt(total, 0);
        if (n < 1) return fail(0, "请选择购买数量");
        Map<String, String> row = null;
        for (Map<String, String> c : cart) {
            if (c.get("uid").equals(me.get("uid")) && c.get("goodsid").equals(id) && c.get("optionid").equals(optionid)) row = c;
        }
        int have = row == null ? 0 : Integer.parseInt(row.get("total"));
        if (have + n > Integer.parseInt(g.get("stock"))) return fail(0, "库存不足");
        if (row == null) {
            row = new HashMap<>(Map.of("id", String.valueOf(nextCartId++), "uid", me.get("uid"), "goodsid", id, "optionid", optionid));
            cart.add(row);
        }
        row.put("total", String.valueOf(have + n));
        return ok(obj("message", "已加入购物车", "cartid", row.get("id"), "total", have + n));
    }

    private Object cartList(Map<String, String> me, String message) {
        List<Object> list = new ArrayList<>();
        int count = 0;
        long sum = 0;
        for (Map<String, String> c : cart) {
            if (!c.get("uid").equals(me.get("uid"))) continue;
            Map<String, String> g = goods.get(c.get("goodsid"));
            int n = Integer.parseInt(c.get("total"));
            long price = cents(g.get("marketprice"));
            count += n;
            sum += price * n;
            list.add(obj("id", c.get("id"), "total", n, "goodsid", g.get("id"), "title", g.get("title"),
                    "thumb", g.get("thumb"), "marketprice", price / 100.0, "ggprice", price / 100.0,
                    "productprice", g.get("productprice"), "stock", g.get("stock"), "optionid", c.get("optionid"),
                    "optiontitle", "", "status", "1", "deleted", "0", "hasoption", "0", "merchid", "0",
                    "checked", "1", "selected", "1", "unit", "件", "minbuy", "0", "maxbuy", "0", "totalmaxbuy", "0",
                    "type", "1", "discounttype", 0));
        }
        Map<String, Object> result = obj("list", list, "total", count, "totalprice", sum / 100.0,
                "ischeckall", !list.isEmpty(), "saleout_icon", "");
        if (message != null) result.put("message", message);
        return ok(result);
    }

    private Object cartDel(Map<String, String> me, String ids) {
        List<String> wanted = new ArrayList<>();
        for (String s : ids.split(",")) if (!s.trim().isEmpty()) wanted.add(s.trim());
        if (wanted.isEmpty()) return fail(0, "请选择要删除的商品");
        cart.removeIf(c -> c.get("uid").equals(me.get("uid")) && wanted.contains(c.get("id")));
        return cartList(me, "删除成功");
    }

    // ---- orders ----

    private Map<String, String> pickAddress(Map<String, String> me, String addressid) {
        Map<String, String> a = addresses.get(addressid);
        if (a != null && a.get("uid").equals(me.get("uid"))) return a;
        Map<String, String> first = null;
        for (Map<String, String> x : addresses.values()) {
            if (x.get("uid").equals(me.get("uid"))) {
                if (x.get("isdefault").equals("1")) return x;
                first = first == null ? x : first;
            }
        }
        return first;
    }

    private Map<String, Object> addressJson(Map<String, String> me, Map<String, String> a) {
        Map<String, Object> m = pick(a, "id", "realname", "mobile", "province", "city", "area", "address", "isdefault", "zipcode");
        m.putAll(obj("uniacid", "1", "openid", me.get("openid"), "deleted", "0", "street", "", "datavalue", "", "streetdatavalue", "", "lng", "", "lat", "", "uid", a.get("uid"), "orderid", ""));
        return m;
    }

    private Object addressInfo(Map<String, String> me, String addressid) {
        Map<String, String> a = addresses.get(addressid);
        if (a == null || !a.get("uid").equals(me.get("uid"))) return fail(0, "地址不存在");
        return ok(obj("info", addressJson(me, a)));
    }

    private Quote quote(Map<String, String> me, String goodsJson, String addressid, String dflag) {
        Quote q = new Quote();
        for (Map<String, String> item : parseObjects(goodsJson)) {
            Map<String, String> g = goods.get(item.getOrDefault("goodsid", ""));
            int n = toInt(item.get("total"), 0);
            q.error = g == null ? "商品不存在" : n < 1 ? "请选择购买数量"
                    : n > Integer.parseInt(g.get("stock")) ? g.get("title") + " 库存不足" : null;
            if (q.error != null) return q;
            q.goodsCents += cents(g.get("marketprice")) * n;
            q.num += n;
            q.lines.add(obj("goodsid", g.get("id"), "title", g.get("title"), "total", String.valueOf(n),
                    "marketprice", g.get("marketprice"), "optionid", item.getOrDefault("optionid", ""),
                    "optiontitle", "", "thumb", g.get("thumb")));
        }
        if (q.lines.isEmpty()) q.error = "请选择商品";
        // dflag "1": no delivery (collected in store), so no freight
        boolean free = "1".equals(dflag) || q.goodsCents >= cents(settings.getOrDefault("freight.free_over", "0"));
        q.freightCents = free ? 0 : cents(settings.getOrDefault("freight.fee", "0"));
        q.address = pickAddress(me, addressid);
        return q;
    }

    private Object caculate(Map<String, String> me, Map<String, String> p) {
        Quote q = quote(me, p.get("goods"), p.getOrDefault("addressid", ""), p.getOrDefault("dflag", "0"));
        if (q.error != null) return fail(0, q.error);
        return ok(obj("goods", q.lines, "goodsprice", money(q.goodsCents), "freight", money(q.freightCents),
                "realprice", money(q.goodsCents + q.freightCents), "totalnum", (int) q.num,
                "address", q.address == null ? null : addressJson(me, q.address)));
    }

    private Object pay(Map<String, String> me, Map<String, String> p) {
        String orderid = p.getOrDefault("orderid", ""), appid = p.getOrDefault("appid", "");
        String[] o = orders.getOrDefault(orderid, "-:0").split(":");
        if (o[0].equals(me.get("uid"))) return ok(obj("orderid", orderid, "payinfo", payinfo(orderid, Long.parseLong(o[1]), appid), "message", "请完成支付"));
        boolean anyGoods = false;
        for (Map<String, String> item : parseObjects(p.get("goods"))) anyGoods |= !item.getOrDefault("goodsid", "").isEmpty();
        if (!anyGoods) return fail(0, "订单不存在");
        Quote q = quote(me, p.get("goods"), p.getOrDefault("addressid", ""), p.getOrDefault("dflag", "0"));
        if (q.error != null) return fail(0, q.error);
        if (q.address == null) return fail(0, "请选择收货地址");
        long real = q.goodsCents + q.freightCents;
        String given = p.getOrDefault("totalprice", "");
        if (!given.isEmpty() && cents(given) != real) return fail(0, "订单金额已变化，请重新确认订单");
        orderid = String.valueOf(nextOrderId++);
        orders.put(orderid, me.get("uid") + ":" + real);
        for (Map<String, Object> line : q.lines) {
            Map<String, String> g = goods.get((String) line.get("goodsid"));
            g.put("stock", String.valueOf(Integer.parseInt(g.get("stock")) - Integer.parseInt((String) line.get("total"))));
            if ("1".equals(p.get("fromcart"))) cart.removeIf(c -> c.get("uid").equals(me.get("uid")) && c.get("goodsid").equals(g.get("id")));
        }
        return ok(obj("orderid", orderid, "payinfo", payinfo(orderid, real, appid), "message", "订单已创建"));
    }

    /** The string the payment SDK would be handed for an order. */
    private static String payinfo(String orderid, long cents, String appid) {
        StringBuilder biz = new StringBuilder();
        json(biz, obj("out_trade_no", orderid, "total_amount", money(cents), "subject", "订单" + orderid));
        // The sign field here is a fixed word, and no sign_type is sent. A real Alipay app-pay
        // order string carries an RSA signature that the merchant's server makes with its private
        // key, and Alipay checks that signature before it takes payment. So the real Alipay SDK
        // would not accept this string, while the stubbed PayTask ignores orderInfo and answers
        // 4000 either way.
        return "app_id=" + enc(appid) + "&biz_content=" + enc(biz.toString()) + "&charset=utf-8"
                + "&method=trade.app.pay&out_trade_no=" + orderid + "&total_amount=" + money(cents) + "&sign=stand-in";
    }

    private Object appUpdate() {
        return ok(obj("version", Integer.parseInt(settings.getOrDefault("app.version", "1")),
                "download_url", base + "app.apk", "updateLog", settings.getOrDefault("app.updateLog", ""), "url", ""));
    }

    // ---- helpers ----

    static long cents(String price) { return new BigDecimal(price.trim()).movePointRight(2).longValue(); }

    static String money(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }

    static String enc(String s) { return URLEncoder.encode(s, UTF_8); }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (2 * bytes) + "x", new BigInteger(1, b));
    }

    static final Pattern OBJECT = Pattern.compile("\\{([^{}]*)\\}");
    static final Pattern MEMBER = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");

    /** Reads a flat JSON array of flat objects, e.g. [{"goodsid":"5","total":"2","optionid":""}]. */
    static List<Map<String, String>> parseObjects(String s) {
        List<Map<String, String>> out = new ArrayList<>();
        Matcher o = OBJECT.matcher(s == null ? "" : s);
        while (o.find()) {
            Map<String, String> m = new LinkedHashMap<>();
            Matcher kv = MEMBER.matcher(o.group(1));
            while (kv.find()) {
                String v = kv.group(2) != null ? unescape(kv.group(2)) : kv.group(3);
                m.put(unescape(kv.group(1)), "null".equals(v) ? "" : v);
            }
            out.add(m);
        }
        return out;
    }

    static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else {
                    int k = "ntrbf".indexOf(c);
                    c = k < 0 ? c : "\n\t\r\b\f".charAt(k);
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    static void json(StringBuilder sb, Object v) {
        if (v == null || v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map || v instanceof List) {
            boolean isMap = v instanceof Map;
            sb.append(isMap ? '{' : '[');
            int n = 0;
            for (Object x : isMap ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                sb.append(n++ > 0 ? "," : "");
                if (isMap) {
                    json(sb, String.valueOf(((Map.Entry<?, ?>) x).getKey()));
                    sb.append(':');
                    x = ((Map.Entry<?, ?>) x).getValue();
                }
                json(sb, x);
            }
            sb.append(isMap ? '}' : ']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                int k = "\"\\\n\t\r".indexOf(c);
                sb.append(k >= 0 ? "\\" + "\"\\ntr".charAt(k) : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            sb.append('"');
        }
    }
}

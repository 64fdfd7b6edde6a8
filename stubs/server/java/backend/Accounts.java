// Backend replacement (stubs/server): the user side of the app's server api.coupon-backend.example, in memory:
// accounts (passwords stored as the app sends them, already scrambled), SMS codes per phone and purpose (printed
// on the console as the stand-in for the SMS gateway), session tokens (utoken), orders, points and gift
// exchanges, the prize wheel with its daily chances and per-user draw records, and platform authorisation.
package backend;

import backend.BackendServer.Refused;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Accounts {
    static final String BAD_TOKEN = "登录失效,请重新登录";
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;

    static final class User {
        String pid, phone, pwd, city = "", wechat = "";
        int points;
        double amount;
        String drawDay = "";
        int drawsToday;
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        final List<Map<String, Object>> draws = new ArrayList<>();
        final Set<String> authorized = new HashSet<>();
    }

    private final Catalog catalog;
    private final Random random = new Random();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byPid = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private int nextPid = 100001;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ---- SMS codes: kind "reg" (register), "pwd" (forgot password), "code" (login or change by code)

    synchronized String sendSms(String phone, String kind) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refused(0, "手机号格式不正确");
        boolean known = byPhone.containsKey(phone);
        if ("reg".equals(kind) && known) throw new Refused(-4, "用户已存在,请直接登录");
        if (!"reg".equals(kind) && !known) throw new Refused(0, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + kind, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCode.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    synchronized String lastCode(String phone) {
        return lastCode.get(phone);
    }

    /** Uses up the phone's code of that kind; refuses a wrong, missing or expired one. */
    private void useCode(String phone, String kind, String code) {
        String[] issued = codes.get(phone + "|" + kind);
        if (issued == null || code == null || !issued[0].equals(code.trim())) throw new Refused(0, "验证码错误");
        codes.remove(phone + "|" + kind);
        if (System.currentTimeMillis() - Long.parseLong(issued[1]) > CODE_LIFE_MS) throw new Refused(0, "验证码已过期");
    }

    // ---- accounts and sessions

    synchronized Map<String, Object> register(String phone, String pwd, String code, String city) {
        if (byPhone.containsKey(phone)) throw new Refused(-4, "用户已存在,请直接登录");
        if (pwd == null || pwd.isEmpty()) throw new Refused(0, "密码不能为空");
        useCode(phone, "reg", code);
        User u = new User();
        u.pid = String.valueOf(nextPid++);
        u.phone = phone;
        u.pwd = pwd;
        u.city = city == null ? "" : city;
        u.points = Catalog.num(catalog.data.get("signupPoints")).intValue();
        byPhone.put(phone, u);
        byPid.put(u.pid, u);
        return userBean(u, newSession(u));
    }

    /** dtype 0: code is the (scrambled) password; 1: code is an SMS code from sendSms3. */
    synchronized Map<String, Object> login(String phone, int dtype, String code, String city) {
        User u = byPhone.get(phone);
        if (u == null) throw new Refused(0, "该手机号未注册");
        if (dtype == 1) useCode(phone, "code", code);
        else if (!u.pwd.equals(code)) throw new Refused(0, "密码错误");
        if (city != null && !city.isEmpty()) u.city = city;
        return userBean(u, newSession(u));
    }

    private String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.pid);
        return token;
    }

    /** The user of a session whose pid and token agree; refuses otherwise. */
    synchronized User auth(String pid, String utoken) {
        String owner = utoken == null ? null : sessions.get(utoken);
        if (owner == null || (pid != null && !owner.equals(pid))) throw new Refused(-1, BAD_TOKEN);
        return byPid.get(owner);
    }

    synchronized Map<String, Object> info(String pid, String utoken, String city) {
        User u = auth(pid, utoken);
        if (city != null && !city.isEmpty()) u.city = city;
        return userBean(u, utoken);
    }

    synchronized void forgetPassword(String phone, String code, String pwd) {
        User u = byPhone.get(phone);
        if (u == null) throw new Refused(0, "该手机号未注册");
        if (pwd == null || pwd.isEmpty()) throw new Refused(0, "密码不能为空");
        useCode(phone, "pwd", code);
        u.pwd = pwd;
    }

    /** Changes the password (wechat false) or the WeChat id (wechat true) with a code from sendSms3. */
    synchronized void change(String phone, String code, boolean wechat, String value, String pid, String utoken) {
        User u = auth(pid, utoken);
        if (!u.phone.equals(phone)) throw new Refused(0, "手机号与账号不符");
        if (value == null || value.isEmpty()) throw new Refused(0, wechat ? "微信号不能为空" : "密码不能为空");
        useCode(phone, "code", code);
        if (wechat) u.wechat = value;
        else u.pwd = value;
    }

    /** Log off: the account and all its sessions go. */
    synchronized Map<String, Object> logoff(String phone, String pid, String utoken) {
        User u = auth(pid, utoken);
        if (phone != null && !phone.isEmpty() && !u.phone.equals(phone)) throw new Refused(0, "手机号与账号不符");
        byPhone.remove(u.phone);
        byPid.remove(u.pid);
        sessions.values().removeIf(u.pid::equals);
        return Json.obj("code", 1);
    }

    private Map<String, Object> userBean(User u, String token) {
        return Json.obj("pid", u.pid, "phone", u.phone, "utoken", token, "wechat", u.wechat,
                "zwechat", catalog.data.get("kefuWechat"), "points", u.points, "wpoints", 0, "amount", u.amount,
                "loginTime", System.currentTimeMillis());
    }

    // ---- orders: dstatus 0 coming (pending), 1 complete, -1 lost; a list for 10 shows them all

    synchronized void addOrder(String pid, String utoken, String oid, String dtype) {
        User u = auth(pid, utoken);
        if (oid == null || !oid.trim().matches("\\d{6,30}")) throw new Refused(0, "订单号格式不正确");
        for (User other : byPid.values()) {
            for (Map<String, Object> o : other.orders) {
                if (o.get("oid").equals(oid.trim())) throw new Refused(0, "该订单已提交");
            }
        }
        u.orders.add(0, Json.obj("oid", oid.trim(), "dtype", dtype, "dstatus", 0, "ctime", now()));
    }

    synchronized Map<String, Object> orders(String base, String pid, String utoken, int dstatus, int pageNum, int pageSize) {
        User u = auth(pid, utoken);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : u.orders) {
            if (dstatus != 10 && ((Integer) o.get("dstatus")) != dstatus) continue;
            boolean pdd = "1".equals(o.get("dtype"));
            list.add(Json.obj("oid", o.get("oid"), "sname", (pdd ? "拼多多订单 " : "淘宝订单 ") + o.get("oid"),
                    "sicon", Formats.img(base, pdd ? "order_pdd" : "order_tb"), "amount", 0.0, "fanli", 0.0,
                    "dstatus", o.get("dstatus"), "ctime", o.get("ctime")));
        }
        return Json.obj("list", Catalog.page(list, pageNum, pageSize), "total", list.size());
    }

    // ---- points: gifts and exchanges

    List<Object> gifts(String base) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : catalog.list("gifts")) {
            out.add(Json.obj("gid", g.get("gid"), "gname", g.get("gname"), "gicon", Formats.img(base, "gift" + g.get("gid")),
                    "points", g.get("points")));
        }
        return out;
    }

    synchronized Map<String, Object> exchanges(String pid, String utoken, int pageNum, int pageSize) {
        User u = auth(pid, utoken);
        return Json.obj("list", Catalog.page(u.exchanges, pageNum, pageSize), "total", u.exchanges.size());
    }

    /** Exchanges gift rid for points, to be paid to WeChat id we; state 0 = submitted. */
    synchronized Map<String, Object> exchange(String pid, String utoken, String rid, String we) {
        User u = auth(pid, utoken);
        Map<String, Object> gift = null;
        for (Map<String, Object> g : catalog.list("gifts")) if (g.get("gid").equals(rid)) gift = g;
        if (gift == null) throw new Refused(0, "礼品不存在");
        if (we == null || we.trim().isEmpty()) throw new Refused(0, "请填写微信号");
        int cost = Catalog.num(gift.get("points")).intValue();
        if (u.points < cost) throw new Refused(0, "积分不足");
        u.points -= cost;
        if (u.wechat.isEmpty()) u.wechat = we.trim();
        u.exchanges.add(0, Json.obj("sname", gift.get("gname"), "points", cost, "dtime", now(), "state", 0, "we", we.trim()));
        return Json.obj("points", u.points);
    }

    // ---- prize wheel: five coupons and three cash packets, chosen by weight; dailyTimes chances a day

    private int timesLeft(User u) {
        String today = now().substring(0, 10);
        if (!today.equals(u.drawDay)) {
            u.drawDay = today;
            u.drawsToday = 0;
        }
        return Math.max(0, Catalog.num(catalog.map("wheel").get("dailyTimes")).intValue() - u.drawsToday);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> wheel(String key) {
        return (List<Map<String, Object>>) catalog.map("wheel").get(key);
    }

    /** PrizeBean: draws left, the coupons (CopPrize) and cash amounts on the wheel, and the cash won so far. */
    synchronized Map<String, Object> prizes(String base, String pid, String utoken) {
        User u = auth(pid, utoken);
        List<Object> coupons = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> c : wheel("coupons")) {
            Catalog.Goods g = catalog.byId.get(c.get("goods"));
            coupons.add(Json.obj("sid", "prize" + n, "sname", c.get("name"), "sicon", Formats.img(base, "prize" + n++),
                    "curl", g == null ? "" : Formats.couponUrl(g), "etime", g == null ? "" : Formats.couponTime(g, true)));
        }
        List<Object> bag = new ArrayList<>();
        for (Map<String, Object> c : wheel("cash")) bag.add(Formats.money(Catalog.num(c.get("amount")).doubleValue()));
        double won = 0;
        for (Map<String, Object> d : u.draws) won += (Double) d.get("zmoney");
        return Json.obj("uid", u.pid, "times", timesLeft(u), "ctype", won > 0 ? 1 : 0, "ltype", 0, "zmoney", won,
                "couponData", coupons, "bagData", bag);
    }

    /** One draw: spends a chance, picks a prize by weight and records it; cash goes to the user's amount. */
    synchronized Map<String, Object> draw(String pid, String utoken) {
        User u = auth(pid, utoken);
        if (timesLeft(u) <= 0) throw new Refused(0, "今日机会已用完");
        List<Map<String, Object>> all = new ArrayList<>(wheel("coupons"));
        all.addAll(wheel("cash"));
        int total = 0;
        for (Map<String, Object> p : all) total += Catalog.num(p.get("weight")).intValue();
        int pick = random.nextInt(total), index = 0;
        while (pick >= Catalog.num(all.get(index).get("weight")).intValue()) pick -= Catalog.num(all.get(index++).get("weight")).intValue();
        Map<String, Object> prize = all.get(index);
        boolean cash = index >= wheel("coupons").size();
        double zmoney = cash ? Catalog.num(prize.get("amount")).doubleValue() : 0;
        u.drawsToday++;
        u.amount = Catalog.round2(u.amount + zmoney);
        String name = cash ? Formats.money(zmoney) + "元现金红包" : (String) prize.get("name");
        u.draws.add(Json.obj("prize", index, "sname", name, "zmoney", zmoney, "dtime", now()));
        return Json.obj("times", timesLeft(u), "ctype", cash ? 1 : 0, "ltype", 0, "zmoney", zmoney, "prize", index, "sname", name);
    }

    // ---- platform authorisation (ConvertApi.request / requestPddAuth): the auth page marks the user

    synchronized Map<String, Object> authState(String base, String utoken, String platform) {
        User u = auth(null, utoken);
        if (u.authorized.contains(platform)) return Json.obj("authorized", true);
        String url = base + "/auth/" + platform + "?utoken=" + utoken;
        return Json.obj("authorized", false, "mUrl", url, "url", url);
    }

    synchronized void authorize(String utoken, String platform) {
        auth(null, utoken).authorized.add(platform);
    }

    /** The promoter id used in converted links: the session's user, else none. */
    synchronized String pidOf(String utoken) {
        String pid = utoken == null ? null : sessions.get(utoken);
        return pid == null ? "" : pid;
    }
}

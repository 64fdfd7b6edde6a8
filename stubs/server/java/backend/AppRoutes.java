// Backend replacement (stubs/server): the endpoints of the app's own server api.coupon-backend.example under
// /tjk/api (ShopApi, ConvertApi, ThreadUtils) and of the haodanku goods API (get_keyword_items, super_classify),
// answered in the envelope JsonCallback reads: {"code":1,"msg":"ok","data":<payload>}, a refusal {"code":c,"msg":m}.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.Catalog.Goods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class AppRoutes {
    private final BackendServer server;
    private final Catalog cat;
    private final Accounts acc;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Integer> opens = new HashMap<>();

    AppRoutes(BackendServer server) {
        this.server = server;
        this.cat = server.catalog;
        this.acc = server.accounts;
        // ---- goods lists (ShopApi)
        on("/v1/dtk/rank/list", this::dtkRank);
        on("/v2/shops/xp/goods", r -> {
            List<Goods> list = cat.where(Goods::taobao);
            Collections.reverse(list); // newest (last added) first
            List<Object> page = each(r, Catalog.page(list, r.num("pageNum", 1), r.num("pageSize", 30)), Formats::message);
            return Json.obj("list", page, "total", list.size());
        });
        on("/v1/ztk/nine/list", this::nine);
        on("/v1/shops/list", r -> each(r, Catalog.sort(cat.where(g -> g.cid == r.num("typeId", -1)), ""), Formats::ware));
        on("/v2/helps/like2", this::like);
        on("/get_keyword_items", r -> {
            int cid = r.num("cid", -1);
            List<Goods> list = cat.where(g -> g.taobao() && (cid < 0 || g.cid == cid) && cat.matches(g, r.str("keyword")));
            return each(r, Catalog.page(Catalog.sort(list, ""), r.num("min_id", 1), r.num("back", 20)), Formats::hdk);
        });
        on("/v1/app/material/list2", r -> each(r, Catalog.page(cat.material(r.str("material_id")), r.num("pageNum", 1),
                r.num("pageSize", 30)), Formats::tbMaterial));
        on("/v1/hdk/list", r -> {
            // the video goods: Taobao goods that have a video, by sales; min_id is the page, back its size
            int page = r.num("min_id", 1);
            List<Goods> list = Catalog.sort(cat.where(g -> g.taobao() && g.video), "");
            return Json.obj("data", each(r, Catalog.page(list, page, r.num("back", 20)), Formats::hdk), "min_id", page + 1);
        });
        on("/v1/hdk/rank/list", r -> {
            String[] sorts = {"", "twoHours", "daily", "commission"};
            int stype = r.num("stype", 0);
            List<Goods> list = Catalog.sort(cat.where(Goods::taobao), stype >= 0 && stype < 4 ? sorts[stype] : "");
            return each(r, Catalog.page(list, r.num("min_id", 1), r.num("back", 20)), Formats::hdk);
        });
        on("/v1/dtk/ddq/list", r -> {
            // the flash-sale session ctype: the big-coupon goods, each session starting further down the list
            List<Goods> list = Catalog.sort(cat.where(Goods::taobao), "coupon");
            Collections.rotate(list, -(r.num("ctype", 0) * 4 % Math.max(1, list.size())));
            return each(r, list.subList(0, Math.min(20, list.size())), Formats::dtk);
        });
        on("/super_classify", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : cat.list("categories")) {
                List<Object> subs = new ArrayList<>();
                for (Object s : (List<?>) c.get("subs")) subs.add(Json.obj("sonName", s));
                out.add(Json.obj("cid", c.get("cid"), "mainName", c.get("name"), "list", subs));
            }
            return out;
        });
        on("/v1/activitys/banners", this::banners);
        // ---- accounts
        on("/v2/helps/sms2", r -> {
            acc.sendSms(r.str("phone"), r.num("type", 0) == 1 ? "pwd" : "reg");
            return "验证码已发送";
        });
        on("/v2/helps/sms3", r -> {
            acc.sendSms(r.str("phone"), "code");
            return "验证码已发送";
        });
        on("/v2/app/user/register", r -> acc.register(r.str("phone"), r.str("pwd"), r.str("code"), r.str("city")));
        on("/v2/app/user/login", r -> acc.login(r.str("phone"), r.num("dtype", 0), r.str("code"), r.str("city")));
        on("/v2/app/user/info", r -> acc.info(r.str("pid"), r.str("utoken"), r.str("city")));
        on("/v2/app/user/forgetpwd", r -> {
            acc.forgetPassword(r.str("phone"), r.str("code"), r.str("pwd"));
            return "密码已修改";
        });
        on("/v2/app/user/updpwd", r -> {
            acc.change(r.str("phone"), r.str("code"), false, r.str("pwd"), r.str("pid"), r.str("utoken"));
            return "密码已修改";
        });
        on("/v2/app/user/updwe", r -> {
            acc.change(r.str("phone"), r.str("code"), true, r.str("wechat"), r.str("pid"), r.str("utoken"));
            return "微信号已修改";
        });
        on("/v2/app/user/logout", r -> acc.logoff(r.str("phone"), r.str("pid"), r.str("utoken")));
        // the caller's city from its address; this server knows no address map, only the local networks
        on("/v2/helps/city", r -> Json.obj("cname",
                r.client.isLoopbackAddress() ? "本机" : r.client.isSiteLocalAddress() ? "局域网" : "未知"));
        // ---- orders, points, prize wheel
        on("/v2/app/user/order/add", r -> {
            acc.addOrder(r.str("pid"), r.str("utoken"), r.str("oid"), r.str("dtype"));
            return "订单已提交";
        });
        on("/v2/app/user/order/list", r -> acc.orders(r.base, r.str("pid"), r.str("utoken"), r.num("dstatus", 10),
                r.num("pageNum", 1), r.num("pageSize", 20)));
        on("/v2/app/user/order/dlist", r -> {
            acc.auth(r.str("pid"), r.str("utoken"));
            return acc.gifts(r.base);
        });
        on("/v2/app/user/order/rlist", r -> acc.exchanges(r.str("pid"), r.str("utoken"), r.num("pageNum", 1), r.num("pageSize", 20)));
        on("/v2/app/user/order/remit", r -> acc.exchange(r.str("pid"), r.str("utoken"), r.str("rid"), r.str("we")));
        on("/v2/app/act/bag/list", r -> acc.prizes(r.base, r.str("pid"), r.str("utoken")));
        on("/v2/app/act/bag/turn", r -> acc.draw(r.str("pid"), r.str("utoken")));
        // ---- launch, templates, switches, update
        on("/v2/app/hsg/screen", r -> server.launchStatus);
        on("/v2/app/hsg/template/holiday/info", this::holiday);
        on("/v2/app/hsg/d/open", r -> {
            synchronized (opens) {
                opens.merge(r.str("cid"), 1, Integer::sum);
                return Json.obj("cid", r.str("cid"), "opens", opens.get(r.str("cid")));
            }
        });
        on("/v2/app/hsg/info/open", r -> {
            synchronized (opens) {
                return Json.obj("status", server.launchStatus, "opens", opens.getOrDefault(r.str("cid"), 0));
            }
        });
        on("/v2/app/hsg/config", r -> cat.map("config"));
        on("/v2/app/hsg/resources/info", r -> Json.obj("rid", r.str("rid"), "packageName", r.str("packageName"),
                "hotWords", cat.data.get("hotWords")));
        on("/v1/clients/updateCheck", r -> {
            Map<String, Object> rel = cat.map("release");
            int latest = Catalog.num(rel.get("versionCode")).intValue();
            return Json.obj("update", r.num("vs", 0) < latest ? 1 : 0, "versionCode", latest,
                    "versionName", rel.get("versionName"), "desc", rel.get("desc"));
        });
        // ---- ConvertApi
        on("/v2/convert/link", r -> Formats.convert(r.base, goods(r.str("sid"), -1), acc.pidOf(r.str("utoken"))));
        on("/v2/tb/goods/detail", r -> Formats.dtkDetail(r.base, goods(r.str("sid"), 0)));
        on("/v2/pdd/goods/detail", r -> Json.obj("data", Formats.pddDetail(r.base, goods(r.str("sid"), 2))));
        on("/v2/auth/taobao", r -> acc.authState(r.base, r.str("utoken"), "taobao"));
        on("/v2/auth/pdd", r -> acc.authState(r.base, r.str("utoken"), "pdd"));
        on("/v2/material/goods", r -> {
            List<Goods> list = cat.material(r.str("materialId"));
            return Json.obj("data", Json.obj("list", each(r, Catalog.page(list, r.num("pageNum", 1), r.num("pageSize", 30)),
                    Formats::tbMaterial), "total", list.size()));
        });
        on("/v2/pdd/goods/search", r -> {
            // with an opt id (a category) the same-category goods, else a keyword search
            int optId = r.num("optId", 0);
            List<Goods> list = cat.where(g -> g.mtype == 2 && (optId > 0 ? g.cid == optId : cat.matches(g, r.str("keyword")))
                    && (!"true".equals(r.str("withCoupon")) || g.coupon > 0));
            return Json.obj("list", each(r, Catalog.page(Catalog.sort(list, searchSort(r.str("sortType"))), r.num("pageNum", 1),
                    r.num("pageSize", 30)), Formats::pdd), "total", list.size());
        });
        on("/v2/tb/goods/search", r -> {
            List<Goods> list = cat.where(g -> g.taobao() && cat.matches(g, r.str("keyword"))
                    && (!"true".equals(r.str("hasCoupon")) || g.coupon > 0));
            return Json.obj("list", each(r, Catalog.page(Catalog.sort(list, searchSort(r.str("sort"))), r.num("pageNum", 1),
                    r.num("pageSize", 30)), Formats::tbMaterial), "total", list.size());
        });
    }

    /**
     * The app's search sorts (SearchListFragment) as Catalog.sort codes: Taobao 20 / 21 price paid down / up,
     * 10 / 11 sales down / up; Pinduoduo 4 / 3 price, 6 / 5 sales; the rest (40, 2, 0: overall) by sales.
     */
    private static String searchSort(String code) {
        switch (code) {
            case "20": case "4": return "2";
            case "21": case "3": return "1";
            case "11": case "5": return "7";
            default: return "";
        }
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** The envelope for a request, or null for an unknown path. */
    Map<String, Object> envelope(Req r) {
        String path = r.path.startsWith("/tjk/api/") ? r.path.substring(8) : r.path;
        Function<Req, Object> h = routes.get(path);
        if (h == null && path.startsWith("/v1/shops/list/")) {
            r.params.put("typeId", path.substring(15));
            h = routes.get("/v1/shops/list");
        } else if (h == null && path.startsWith("/v1/clients/updateCheck/")) {
            h = routes.get("/v1/clients/updateCheck");
        } else if (h == null && path.contains("/apikey/")) {
            h = routes.get(path.substring(0, path.indexOf("/apikey/")));
        }
        if (h == null) return null;
        try {
            return Json.obj("code", 1, "msg", "ok", "data", h.apply(r));
        } catch (Refused e) {
            return Json.obj("code", e.code, "msg", e.getMessage());
        }
    }

    static List<Object> each(Req r, List<Goods> goods, java.util.function.BiFunction<String, Goods, Map<String, Object>> format) {
        List<Object> out = new ArrayList<>();
        for (Goods g : goods) out.add(format.apply(r.base, g));
        return out;
    }

    /** The goods with this id; platform 0 wants Taobao or Tmall, 2 Pinduoduo, -1 any. */
    private Goods goods(String id, int platform) {
        Goods g = cat.byId.get(id == null ? "" : id.trim());
        if (g == null || (platform == 0 && !g.taobao()) || (platform == 2 && g.mtype != 2)) {
            throw new Refused(0, "商品不存在或已下架");
        }
        return g;
    }

    /** ctype: 1 real-time (two-hour sales), 2 all day, 3 hot push (commission), 4 rebuy (sales), 5 rising, 6 hot words. */
    @SuppressWarnings("unchecked")
    private Object dtkRank(Req r) {
        int cid = r.num("cat", 0), ctype = r.num("ctype", 1);
        List<Goods> list = cat.where(g -> g.taobao() && (cid <= 1 || g.cid == cid)); // the app always sends cat 1: all
        if (ctype == 5) list.sort(Comparator.comparingDouble((Goods g) -> g.twoHours * 12.0 / Math.max(1, g.daily)).reversed());
        else Catalog.sort(list, ctype == 1 ? "twoHours" : ctype == 2 ? "daily" : ctype == 3 ? "commission" : "");
        List<Object> out = each(r, Catalog.page(list, r.num("pageId", 1), r.num("pageSize", 20)), Formats::dtk);
        for (Object o : out) ((Map<String, Object>) o).put("stype", ctype == 1 ? 0 : 1);
        return out;
    }

    /** The 9.9 tabs (nineCid = tab index): goods of the tab's categories paid at most price (or nineMaxPrice). */
    private Object nine(Req r) {
        List<?> tabs = (List<?>) cat.data.get("nineTabs");
        int tab = r.num("nineCid", 0);
        List<?> cids = tab >= 0 && tab < tabs.size() ? (List<?>) tabs.get(tab) : Collections.emptyList();
        double max = Catalog.num(r.str("price").isEmpty() ? cat.data.get("nineMaxPrice") : r.str("price")).doubleValue();
        List<Goods> list = cat.where(g -> (cids.isEmpty() || cids.contains((long) g.cid)) && g.finalPrice() <= max);
        if ("random".equals(r.str("sort"))) Catalog.shuffle(list, today());
        else Catalog.sort(list, "price");
        return each(r, Catalog.page(list, r.num("pageNum", 1), r.num("pageSize", 30)), Formats::ztk);
    }

    /** ptype 2: goods like goods para (same category first); 1: keyword para; else a per-device (para) pick. */
    private Object like(Req r) {
        int ptype = r.num("ptype", 0);
        String para = r.str("para");
        List<Goods> list;
        if (ptype == 2) {
            Goods self = goods(para, -1);
            list = cat.where(g -> g != self);
            list.sort(Comparator.comparingInt((Goods g) -> g.cid == self.cid ? 0 : 1).thenComparingInt(g -> -g.sales));
        } else if (ptype == 1) {
            list = Catalog.sort(cat.where(g -> cat.matches(g, para)), "");
        } else {
            list = Catalog.shuffle(cat.where(g -> true), para + today());
        }
        return each(r, Catalog.page(list, r.num("pageNum", 1), r.num("pageSize", 30)), Formats::ztk);
    }

    /** BannerBean: btype 2 links = a section (category) for getShopsList, 1 shops = the goods as WareBean JSON, 4 a PDD link, 0 a page. */
    private Object banners(Req r) {
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> b : cat.list("banners")) {
            int type = Catalog.num(b.get("type")).intValue();
            Goods g = cat.byId.get(b.get("goods"));
            String links = type == 2 ? String.valueOf(b.get("cid")) : type == 4 && g != null
                    ? (String) Formats.convert(r.base, g, "").get("shortUrl") : type == 0 ? (String) b.get("url") : "";
            String shops = type == 1 && g != null ? Json.write(Formats.ware(r.base, g)) : "";
            out.add(Json.obj("bname", b.get("name"), "btype", type, "bimg", Formats.img(r.base, "banner" + n++),
                    "links", links, "shops", shops));
        }
        return out;
    }

    /**
     * onlyStatus 1: "1" while a holiday of the data file runs, else "0". Otherwise that holiday's template
     * (HolidayTempBean: deadline = the holiday's end in epoch ms, templateData = the home template JSON).
     */
    private Object holiday(Req r) {
        String md = new SimpleDateFormat("MM-dd", Locale.US).format(new Date());
        Map<String, Object> on = null;
        for (Map<String, Object> h : cat.list("holidays")) {
            if (md.compareTo((String) h.get("from")) >= 0 && md.compareTo((String) h.get("to")) <= 0) on = h;
        }
        if (r.num("onlyStatus", 0) == 1) return on == null ? "0" : "1";
        if (on == null) throw new Refused(0, "暂无节日模板");
        String[] to = ((String) on.get("to")).split("-");
        Calendar end = Calendar.getInstance();
        end.set(Calendar.MONTH, Integer.parseInt(to[0]) - 1);
        end.set(Calendar.DAY_OF_MONTH, Integer.parseInt(to[1]));
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        String name = "holiday_" + on.get("name");
        // the holiday dresses the home page's cards (the data file's home template)
        Map<String, Object> home = (Map<String, Object>) cat.map("templates").get("home");
        String template = Json.write(Json.obj("versionCode", 6116, "templateName", name, "template", home.get("template")));
        return Json.obj("templateName", name, "versionCode", 6116, "deadline", end.getTimeInMillis(), "templateData", template);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}

// Backend replacement (stubs/server): the taoke SDK's server (com.zx.taokesdk TkReqHelper posts to
// https://api.coupon-backend.example/tksdk/<path>), answered in the SDK's envelopes: lists
// {"code":"0000","msg":"ok","list":[...],"total":n} (TKGenericListCallback), single objects
// {"code":"0000","msg":"ok","data":{...}} (TKGenericDataCallback); a refusal {"code":"1001","msg":"..."}.
package backend;

import backend.BackendServer.Refused;
import backend.BackendServer.Req;
import backend.Catalog.Goods;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TkRoutes {
    private final Catalog cat;

    TkRoutes(BackendServer server) {
        this.cat = server.catalog;
    }

    /** The envelope for /tksdk/<path>, or null for an unknown path. */
    Map<String, Object> handle(Req r, String path) {
        try {
            switch (path) {
                case "convert":
                    return data(Formats.convert(r.base, goods(r.str("sid")), r.str("uid")));
                case "detail":
                    return data(Formats.dtk(r.base, goods(r.str("sid"))));
                case "samelist": {
                    Goods self = goods(r.str("sid"));
                    return list(r, Catalog.sort(cat.where(g -> g.taobao() && g.cid == self.cid && g != self), ""));
                }
                case "search":
                    return list(r, Catalog.sort(cat.where(g -> g.taobao() && cat.matches(g, r.str("keyword"))), r.str("stype")));
                case "subcats": {
                    int cid = r.num("cid", 0);
                    return list(r, Catalog.sort(cat.where(g -> g.taobao() && (cid <= 0 || g.cid == cid)
                            && cat.matches(g, r.str("keyword"))), r.str("otype")));
                }
                case "material": {
                    List<Goods> all = cat.material(r.str("mid"));
                    List<Object> items = AppRoutes.each(r, Catalog.page(all, r.num("page", 1), r.num("psize", 20)), Formats::tkMaterial);
                    return Json.obj("code", "0000", "msg", "ok", "list", items, "total", all.size());
                }
                case "hotkws": {
                    List<?> hot = (List<?>) cat.data.get("hotWords");
                    return Json.obj("code", "0000", "msg", "ok", "list", hot, "total", hot.size());
                }
                case "assoc":
                    return assoc(r.str("words"));
                case "hdkcats":
                    return cats(r);
                default:
                    return null;
            }
        } catch (Refused e) {
            return Json.obj("code", "1001", "msg", e.getMessage());
        }
    }

    private Goods goods(String sid) {
        Goods g = cat.byId.get(sid == null ? "" : sid.trim());
        if (g == null || !g.taobao()) throw new Refused(0, "商品不存在或已下架");
        return g;
    }

    private static Map<String, Object> data(Object payload) {
        return Json.obj("code", "0000", "msg", "ok", "data", payload);
    }

    /** A page (page, psize) of goods in haodanku's format (TKHdkGoodsItem), with the full count. */
    private static Map<String, Object> list(Req r, List<Goods> all) {
        List<Object> items = AppRoutes.each(r, Catalog.page(all, r.num("page", 1), r.num("psize", 20)), Formats::hdk);
        return Json.obj("code", "0000", "msg", "ok", "list", items, "total", all.size());
    }

    /** Suggestions {kw} for typed words: hot words, sub categories and titles containing them. */
    private Map<String, Object> assoc(String words) {
        Set<String> kws = new LinkedHashSet<>();
        String w = words == null ? "" : words.trim();
        if (!w.isEmpty()) {
            for (Object hot : (List<?>) cat.data.get("hotWords")) if (hot.toString().contains(w)) kws.add(hot.toString());
            for (Goods g : cat.goods) if (g.sub.contains(w)) kws.add(g.sub);
            for (Goods g : cat.goods) if (g.title.contains(w)) kws.add(g.title);
        }
        List<Object> list = new ArrayList<>();
        for (String kw : kws) if (list.size() < 10) list.add(Json.obj("kw", kw));
        return Json.obj("code", "0000", "msg", "ok", "list", list, "total", list.size());
    }

    /** haodanku's super categories (TKHdkSuperCategory): {cid, main_name, data:[{next_name, info:[{son_name, imgurl}]}]}. */
    private Map<String, Object> cats(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cat.list("categories")) {
            List<Object> info = new ArrayList<>();
            for (Object s : (List<?>) c.get("subs")) {
                info.add(Json.obj("son_name", s, "imgurl", Formats.img(r.base, "cat" + c.get("cid") + "_" + info.size())));
            }
            List<Object> next = new ArrayList<>();
            next.add(Json.obj("next_name", c.get("name"), "info", info));
            out.add(Json.obj("cid", c.get("cid"), "main_name", c.get("name"), "data", next));
        }
        return Json.obj("code", "0000", "msg", "ok", "list", out, "total", out.size());
    }
}

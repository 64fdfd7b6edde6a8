// Backend replacement (stubs/server): the goods side of the app's servers (api.coupon-backend.example's goods
// lists and the haodanku goods API), read from the one data file stubs/server/goods.json: goods, categories,
// material ids, banners, hot words, gifts, the prize wheel, holidays and switches. Lists filter by category,
// keyword and platform, sort and page here; Formats turns goods into each JSON shape the app reads.
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Catalog {
    /** One goods row of the data file. mtype 0 Taobao, 1 Tmall, 2 Pinduoduo (the app's Platform types). */
    static final class Goods {
        String id, title, sub, shop;
        int cid, mtype, sales, daily, twoHours;
        double price, coupon, rate;
        boolean video;

        double finalPrice() {
            return round2(price - coupon);
        }

        /** Commission in yuan: the rate (percent) of the price paid. */
        double commission() {
            return round2(finalPrice() * rate / 100);
        }

        /** The user's rebate in fen: 63% of the commission (the share the app's own lists compute). */
        int fcode() {
            return (int) Math.round(commission() * 63);
        }

        boolean taobao() {
            return mtype < 2;
        }
    }

    final Map<String, Object> data;
    final List<Goods> goods = new ArrayList<>();
    final Map<String, Goods> byId = new LinkedHashMap<>();
    final Map<Integer, String> catNames = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Catalog(Path file) throws java.io.IOException {
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        for (Map<String, Object> c : list("categories")) catNames.put(num(c.get("cid")).intValue(), (String) c.get("name"));
        for (Map<String, Object> m : list("goods")) {
            Goods g = new Goods();
            g.id = (String) m.get("id");
            g.title = (String) m.get("title");
            g.sub = (String) m.get("sub");
            g.shop = (String) m.get("shop");
            g.cid = num(m.get("cid")).intValue();
            String p = (String) m.get("platform");
            g.mtype = "tmall".equals(p) ? 1 : "pdd".equals(p) ? 2 : 0;
            g.sales = num(m.get("sales")).intValue();
            g.daily = num(m.get("daily")).intValue();
            g.twoHours = num(m.get("twoHours")).intValue();
            g.price = num(m.get("price")).doubleValue();
            g.coupon = num(m.get("coupon")).doubleValue();
            g.rate = num(m.get("rate")).doubleValue();
            g.video = Boolean.TRUE.equals(m.get("video"));
            goods.add(g);
            byId.put(g.id, g);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        return v == null ? Collections.<Map<String, Object>>emptyList() : (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(String key) {
        return (Map<String, Object>) data.get(key);
    }

    static Number num(Object o) {
        if (o instanceof Number) return (Number) o;
        try {
            return o == null || o.toString().trim().isEmpty() ? 0 : Double.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    String catName(int cid) {
        String n = catNames.get(cid);
        return n == null ? "" : n;
    }

    /** Goods passing the filter, in data order. */
    List<Goods> where(Predicate<Goods> filter) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : goods) if (filter.test(g)) out.add(g);
        return out;
    }

    /**
     * A keyword matches the title, the sub category or the category name, or holds the whole title (a pasted goods
     * text), case-insensitive; blank matches all.
     */
    boolean matches(Goods g, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return g.title.toLowerCase(Locale.ROOT).contains(k) || g.sub.toLowerCase(Locale.ROOT).contains(k)
                || catName(g.cid).contains(k) || k.contains(g.title.toLowerCase(Locale.ROOT));
    }

    /**
     * Sorts in place. Codes as the taoke SDK sends them (AppRoutes maps the app's search sorts): 0 default (sales), 1 price
     * paid ascending, 2 price paid descending, 4 sales descending, 7 sales ascending; names: "coupon", "daily",
     * "twoHours", "commission", "price" (descending except price).
     */
    static List<Goods> sort(List<Goods> list, String how) {
        Comparator<Goods> bySales = Comparator.comparingInt(g -> g.sales);
        Comparator<Goods> byPrice = Comparator.comparingDouble(Goods::finalPrice);
        Comparator<Goods> c;
        switch (how == null ? "" : how) {
            case "1": case "price": c = byPrice; break;
            case "2": c = byPrice.reversed(); break;
            case "7": c = bySales; break;
            case "coupon": c = Comparator.comparingDouble((Goods g) -> g.coupon).reversed(); break;
            case "daily": c = Comparator.comparingInt((Goods g) -> g.daily).reversed(); break;
            case "twoHours": c = Comparator.comparingInt((Goods g) -> g.twoHours).reversed(); break;
            case "commission": c = Comparator.comparingDouble(Goods::commission).reversed(); break;
            default: c = bySales.reversed();
        }
        list.sort(c);
        return list;
    }

    /** Page pageNum (1-based) of pageSize items; past the end is empty. */
    static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * size);
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The goods of a material id (the data file's "materials"); an unknown id lists all Taobao goods by sales. */
    @SuppressWarnings("unchecked")
    List<Goods> material(String materialId) {
        Map<String, Object> m = (Map<String, Object>) map("materials").get(materialId == null ? "" : materialId.trim());
        List<Goods> out = where(Goods::taobao);
        if (m == null) return sort(out, "");
        List<Object> cids = (List<Object>) m.get("cids");
        if (cids != null) out.removeIf(g -> !cids.contains((long) g.cid));
        if (m.get("maxPrice") != null) {
            double max = num(m.get("maxPrice")).doubleValue();
            out.removeIf(g -> g.finalPrice() > max);
        }
        return sort(out, (String) m.get("sort"));
    }

    /** A stable per-day order for "random" lists: pages stay consistent through a day and change the next. */
    static List<Goods> shuffle(List<Goods> list, String seed) {
        list.sort(Comparator.comparingInt(g -> (g.id + seed).hashCode()));
        return list;
    }
}

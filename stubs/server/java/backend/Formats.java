// Backend replacement (stubs/server): the JSON shapes the app's and the taoke SDK's beans read, made from one
// goods row: keys are the bean property names (com.pq.zc.core.bean.**, com.zx.taokesdk.core.bean.*). Pictures and
// videos point at this server (base = "http://<Host header>"), which serves them as placeholders.
package backend;

import backend.Catalog.Goods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Formats {
    private Formats() {
    }

    static String img(String base, String name) {
        return base + "/img/" + name + ".png";
    }

    static String video(String base, Goods g) {
        return base + "/video/" + g.id + ".mp4";
    }

    static List<String> gallery(String base, Goods g) {
        return Arrays.asList(img(base, "g" + g.id), img(base, "g" + g.id + "_1"), img(base, "g" + g.id + "_2"));
    }

    static List<String> detailPics(String base, Goods g) {
        return Arrays.asList(img(base, "d" + g.id + "_1"), img(base, "d" + g.id + "_2"));
    }

    static String itemUrl(Goods g) {
        if (g.mtype == 2) return "https://mobile.yangkeduo.com/goods.html?goods_id=" + g.id;
        return (g.mtype == 1 ? "https://detail.tmall.com/item.htm?id=" : "https://item.taobao.com/item.htm?id=") + g.id;
    }

    static String couponUrl(Goods g) {
        if (g.mtype == 2) return "https://mobile.yangkeduo.com/goods.html?goods_id=" + g.id + "&coupon=1";
        return "https://uland.taobao.com/quan/detail?itemId=" + g.id;
    }

    /** Coupon validity: from two days ago to 7..26 days ahead (by goods id), as "yyyy-MM-dd HH:mm:ss". */
    static String couponTime(Goods g, boolean end) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
        c.set(Calendar.MINUTE, end ? 59 : 0);
        c.set(Calendar.SECOND, end ? 59 : 0);
        c.add(Calendar.DAY_OF_MONTH, end ? 7 + (int) (Long.parseLong(g.id) % 20) : -2);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());
    }

    static String salesTip(int sales) {
        return sales >= 10000 ? (sales / 10000) + "万+" : String.valueOf(sales);
    }

    /** Shop score 4.6 .. 4.9, by goods id and aspect. */
    static String score(Goods g, int aspect) {
        return "4." + (6 + (Long.parseLong(g.id) + aspect) % 4);
    }

    /** Haodanku format: HdkBean / HdkRankBean / HdkGoodsListDataBean.GoodsData and the SDK's TKHdkGoodsItem. */
    static Map<String, Object> hdk(String base, Goods g) {
        return Json.obj("itemid", g.id, "itemtitle", g.title, "itemshorttitle", g.sub + " " + g.shop, "itemdesc", g.title,
                "itempic", img(base, "g" + g.id), "itemprice", g.price, "itemendprice", g.finalPrice(),
                "couponmoney", g.coupon, "couponurl", couponUrl(g), "couponstarttime", couponTime(g, false),
                "couponendtime", couponTime(g, true), "itemsale", g.sales, "itemsale2", g.twoHours, "todaysale", g.daily,
                "shoptype", g.mtype == 1 ? "B" : "C", "shopname", g.shop, "tkrates", g.rate,
                "tkmoney", money(g.commission()), "fcode", g.fcode(), "fqcat", g.cid,
                "videoid", g.video ? g.id : "0", "videourl", g.video ? video(base, g) : "");
    }

    /** WareBean (the goods the app shows and stores). */
    static Map<String, Object> ware(String base, Goods g) {
        List<String> imgs = gallery(base, g);
        return Json.obj("sid", g.id, "sname", g.title, "sicon", imgs.get(0), "simgs", String.join(",", imgs),
                "smallImages", imgs, "sprice", g.price, "syprice", round(g.price * 1.2), "coupon", g.coupon,
                "couponStartTime", couponTime(g, false), "couponEndTime", couponTime(g, true), "sales", g.sales,
                "ssales", salesTip(g.sales), "fcode", g.fcode(), "mtype", g.mtype, "optId", String.valueOf(g.cid),
                "optName", g.sub, "sllink", itemUrl(g), "cllink", couponUrl(g));
    }

    /** TbMaterielBean / MaterialBean; zkFinalPrice is the price before the coupon, as text. */
    static Map<String, Object> tbMaterial(String base, Goods g) {
        return Json.obj("itemId", g.id, "title", g.title, "pictUrl", img(base, "g" + g.id),
                "zkFinalPrice", money(g.price), "couponAmount", g.coupon, "volume", g.sales,
                "userType", g.mtype, "fcode", g.fcode(), "couponShareUrl", couponUrl(g), "itemUrl", itemUrl(g));
    }

    /** ZtkBean / GuessLikeBean (the SDK's TKSameBean keys plus fcode); size is the price before the coupon. */
    static Map<String, Object> ztk(String base, Goods g) {
        return Json.obj("tao_id", g.id, "tao_title", g.title, "title", g.title, "pict_url", img(base, "g" + g.id),
                "white_image", img(base, "w" + g.id), "small_images", String.join("|", gallery(base, g)),
                "coupon_info_money", g.coupon, "quanhou_jiage", g.finalPrice(), "size", g.price,
                "coupon_info", "满" + money(g.price) + "元减" + money(g.coupon) + "元", "volume", g.sales,
                "sellCount", String.valueOf(g.sales), "salesTip", salesTip(g.sales), "user_type", g.mtype,
                "shop_title", g.shop, "nick", g.shop, "item_url", itemUrl(g), "coupon_info_link", couponUrl(g),
                "coupon_start_time", couponTime(g, false), "coupon_end_time", couponTime(g, true),
                "category_id", String.valueOf(g.cid), "category_name", g.sub, "fcode", g.fcode());
    }

    /** Dataoke format: the SDK's TKDetailBean, the app's RankBean / RankListBean (plus stype). */
    static Map<String, Object> dtk(String base, Goods g) {
        Map<String, Object> m = Json.obj("id", Long.parseLong(g.id), "goodsId", g.id, "title", g.title, "dtitle", g.sub + " " + g.shop,
                "originalPrice", g.price, "actualPrice", g.finalPrice(), "couponPrice", g.coupon,
                "discounts", round(g.finalPrice() / g.price), "mainPic", img(base, "g" + g.id),
                "imgs", String.join(",", gallery(base, g)), "detailPics", String.join(",", detailPics(base, g)),
                "shopName", g.shop, "shopLogo", img(base, "s" + g.id), "shopType", g.mtype, "shopLevel", "4",
                "monthSales", g.sales, "dailySales", g.daily, "twoHoursSales", g.twoHours,
                "couponStartTime", couponTime(g, false), "couponEndTime", couponTime(g, true),
                "couponLink", couponUrl(g), "materialUrl", itemUrl(g), "desc", g.title, "salesTip", salesTip(g.sales),
                "dsrScore", score(g, 0), "serviceScore", score(g, 1), "shipScore", score(g, 2), "fcode", g.fcode());
        if (g.video) {
            List<Object> videos = new ArrayList<>();
            videos.add(Json.obj("id", g.id, "itemid", g.id, "itemidTitle", g.title, "videoUrl", video(base, g),
                    "firstFrame", img(base, "v" + g.id), "dynamicImage", img(base, "v" + g.id)));
            m.put("douYinData", videos);
        }
        return m;
    }

    /** DtkDetailBean (the detail screen's Taobao details). */
    static Map<String, Object> dtkDetail(String base, Goods g) {
        List<String> imgs = gallery(base, g);
        return Json.obj("goodsId", g.id, "title", g.title, "mainPic", imgs.get(0), "imgs", String.join(",", imgs),
                "imgList", imgs, "detailPicList", detailPics(base, g), "originalPrice", g.price,
                "actualPrice", g.finalPrice(), "couponPrice", g.coupon, "couponStartTime", couponTime(g, false),
                "couponEndTime", couponTime(g, true), "couponLink", couponUrl(g), "itemLink", itemUrl(g),
                "monthSales", g.sales, "shopType", g.mtype, "fcode", g.fcode(), "shopName", g.shop, "shopLevel", "4",
                "dsrScore", score(g, 0), "serviceScore", score(g, 1), "shipScore", score(g, 2));
    }

    /** PinduoduoBean; minGroupPrice is the group price before the coupon. */
    static Map<String, Object> pdd(String base, Goods g) {
        return Json.obj("goodsId", g.id, "goodsName", g.title, "goodsThumbnailUrl", img(base, "g" + g.id),
                "minGroupPrice", g.price, "minNormalPrice", round(g.price * 1.2), "couponDiscount", g.coupon,
                "salesTip", salesTip(g.sales));
    }

    /** PddDetailBean: the search item plus gallery, category and the shop's ratings. */
    static Map<String, Object> pddDetail(String base, Goods g) {
        Map<String, Object> m = pdd(base, g);
        m.put("goodsGalleryUrls", gallery(base, g));
        m.put("optId", String.valueOf(g.cid));
        m.put("optName", g.sub);
        m.put("descTxt", score(g, 0));
        m.put("lgstTxt", score(g, 2));
        m.put("servTxt", score(g, 1));
        return m;
    }

    /** GoodsMessageBean (pushed goods). */
    static Map<String, Object> message(String base, Goods g) {
        return Json.obj("numIid", g.id, "title", g.title, "pictUrl", img(base, "g" + g.id), "fcode", g.fcode());
    }

    /** The SDK's TKMaterialBean. */
    static Map<String, Object> tkMaterial(String base, Goods g) {
        return Json.obj("item_id", g.id, "title", g.title, "pict_url", img(base, "g" + g.id), "zk_final_price", g.price,
                "coupon_amount", g.coupon, "volume", g.sales, "user_type", g.mtype, "fcode", g.fcode());
    }

    /**
     * A purchase link made from the goods id and the promoter (user pid): the SDK's TKConvertBean keys (the app's
     * ConvertBean) and, for Pinduoduo goods, ConvertPddBean's shortUrl / url.
     */
    static Map<String, Object> convert(String base, Goods g, String pid) {
        String code = Long.toString(Long.parseLong(g.id), 36);
        String who = pid == null || pid.isEmpty() ? "0" : pid;
        String click = g.mtype == 2 ? "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=" + g.id + "&pid=" + who
                : "https://uland.taobao.com/coupon/edetail?itemId=" + g.id + "&pid=mm_" + who;
        String shortUrl = (g.mtype == 2 ? "https://p.pinduoduo.com/" : "https://s.click.taobao.com/") + code + who;
        Map<String, Object> m = Json.obj("num_iid", g.id, "title", g.title, "pict_url", img(base, "g" + g.id),
                "coupon_click_url", click, "coupon_short_url", shortUrl, "sclick_url", shortUrl, "item_url", itemUrl(g),
                "tbk_pwd", g.mtype == 2 ? "" : "￥" + code.toUpperCase(Locale.ROOT) + "￥",
                "coupon_info", "满" + money(g.price) + "元减" + money(g.coupon) + "元", "zk_final_price", money(g.price),
                "coupon_start_time", couponTime(g, false), "coupon_end_time", couponTime(g, true),
                "user_type", String.valueOf(g.mtype), "volume", String.valueOf(g.sales), "nick", g.shop);
        if (g.mtype == 2) {
            m.put("shortUrl", shortUrl);
            m.put("url", click);
        }
        return m;
    }

    static String money(double d) {
        return java.math.BigDecimal.valueOf(Catalog.round2(d)).stripTrailingZeros().toPlainString();
    }

    private static double round(double d) {
        return Catalog.round2(d);
    }
}

/*
 * Static helpers that each POST a form to one path under a fixed host, all through post. post adds
 * appid, the version code, the user token and a sign token before the caller's name/value pairs.
 * Each public method fixes its path and the order of its pairs. That order matters, because the
 * sign is built from the pair values in that same order. Responses go to the caller's okhttp-utils
 * Callback unchanged.
 */
package com.pq.zc.core.api.convert;

import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.util.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

/**
 * Link conversion, goods detail, platform search and authorisation requests, sent in ShopApi's
 * form (appid, vscode, utoken and a dated sign).
 */
public class ConvertApi {
    private static final String HOST = "https://api.coupon-backend.example/tjk/api/v2/";

    /**
     * params is a flat list of name, value, name, value. The sign parts are the version code, then
     * each value in pair order, then utoken, then today's date. For example, convertLink with sid
     * "s1" gives 4 parts: vscode, "s1", utoken and the date; a call with no params gives 3.
     */
    private static void post(String path, Callback<String> callback, String... params) {
        String utoken = AppUtils.getUtoken();
        String vscode = "" + AppUtils.getVersionCode();
        // length / 2 rounds down, so a trailing name without a value is left out of the sign, just
        // as the form loop below leaves it out.
        Object[] signParts = new Object[params.length / 2 + 3];
        signParts[0] = vscode;
        for (int i = 0; i < params.length / 2; i++) {
            signParts[i + 1] = params[i * 2 + 1];
        }
        // The loop fills slots 1 to n, so the last two slots are still free for the token and the
        // date.
        signParts[signParts.length - 2] = utoken;
        signParts[signParts.length - 1] = AppUtils.getDate("yyyy-MM-dd");
        com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post()
                .url(HOST + path)
                .addParams("appid", "YOUR_APP_ID")
                .addParams("vscode", vscode)
                .addParams("utoken", utoken)
                .addParams("token", ShopApi.buildSign(signParts));
        // The caller's pairs go after the four fixed fields.
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1]);
        }
        builder.build().execute(callback);
    }

    //商品转链
    public static void convertLink(String sid, Callback<String> callback) {
        post("convert/link", callback, "sid", sid);
    }

    //淘宝商品详情
    public static void getTaobaoDetail(String sid, Callback<String> callback) {
        post("tb/goods/detail", callback, "sid", sid);
    }

    //拼多多商品详情
    public static void getPddDetail(String sid, Callback<String> callback) {
        post("pdd/goods/detail", callback, "sid", sid);
    }

    //淘宝授权
    public static void request(Callback<String> callback) {
        post("auth/taobao", callback);
    }

    //拼多多授权
    public static void requestPddAuth(Callback<String> callback) {
        post("auth/pdd", callback);
    }

    //物料商品
    public static void getMaterialGoods(int pageNum, int pageSize, String materialId, Callback<String> callback) {
        // The values are signed in the order materialId, pageNum, pageSize, so reordering these
        // arguments changes the token.
        post("material/goods", callback, "materialId", materialId, "pageNum", "" + pageNum, "pageSize", "" + pageSize);
    }

    //拼多多商品搜索
    public static void searchPddGoods(String keyword, int pageNum, int pageSize, int sortType, int optId, boolean withCoupon, Callback<String> callback) {
        post("pdd/goods/search", callback, "keyword", keyword, "pageNum", "" + pageNum, "pageSize", "" + pageSize,
                "sortType", "" + sortType, "optId", "" + optId, "withCoupon", "" + withCoupon);
    }

    //淘宝商品搜索
    public static void searchTaobaoGoods(String keyword, int pageNum, int pageSize, int sort, boolean hasCoupon, Callback<String> callback) {
        post("tb/goods/search", callback, "keyword", keyword, "pageNum", "" + pageNum, "pageSize", "" + pageSize,
                "sort", "" + sort, "hasCoupon", "" + hasCoupon);
    }
}

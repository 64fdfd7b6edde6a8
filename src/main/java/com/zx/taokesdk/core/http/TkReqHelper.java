/*
 * Sends every request as a form POST through OkHttpUtils to one fixed host plus an endpoint path.
 * Each request carries the user id from TaoKeUtil, added before the call's own parameters. Each
 * public method only names the path and lays out its parameters as key, value pairs. The reply
 * goes to the callback it was given.
 */
package com.zx.taokesdk.core.http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zx.taokesdk.TaoKeUtil;

/**
 * 淘客SDK 网络请求: form posts to the SDK's server (https://api.coupon-backend.example/tksdk/<path>)
 * carrying the SDK user id (uid). Lists answer in TKGenericListCallback's envelope, single objects
 * in TKGenericDataCallback's.
 */
public class TkReqHelper {
    private static final String HOST = "https://api.coupon-backend.example/tksdk/";

    /**
     * params alternate key and value; the callers pass numbers as text.
     */
    private static void post(String path, Callback<String> callback, String... params) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(HOST + path)
                .addParams("uid", TaoKeUtil.getUserId());
        // Steps two at a time and stops when no value follows, so an odd trailing key is dropped:
        // ("page", "1", "psize") sends only page=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addParams(params[i], params[i + 1]);
        }
        builder.build().execute(callback);
    }

    //高佣转链
    public static void convert(String sid, Callback<String> callback) {
        post("convert", callback, "sid", sid);
    }

    //商品详情
    public static void getDetail(String sid, Callback<String> callback) {
        post("detail", callback, "sid", sid);
    }

    //同类商品
    public static void samelist(int page, int psize, String sid, Callback<String> callback) {
        post("samelist", callback, "page", "" + page, "psize", "" + psize, "sid", sid);
    }

    //联想词
    public static void getAssociationWord(String words, Callback<String> callback) {
        post("assoc", callback, "words", words);
    }

    //搜索 stype: 1 价格升序, 2 价格降序, 4 销量降序, 7 销量升序
    public static void search(String keyword, int page, int psize, int stype, Callback<String> callback) {
        post("search", callback, "keyword", keyword, "page", "" + page, "psize", "" + psize, "stype", "" + stype);
    }

    //热搜词
    public static void getSearchHotKws(Callback<String> callback) {
        // Sends no parameters beyond uid.
        post("hotkws", callback);
    }

    //超级分类
    public static void getHdkCatList(Callback<String> callback) {
        post("hdkcats", callback);
    }

    //分类商品 otype: 0 综合, 1 价格升序, 2 价格降序, 4 销量
    public static void getHdkSubcatList(int page, int psize, String keyword, String cid, int otype, Callback<String> callback) {
        // otype selects the sort order; the codes are listed in the comment above.
        post("subcats", callback, "page", "" + page, "psize", "" + psize, "keyword", keyword, "cid", cid, "otype", "" + otype);
    }

    //物料商品
    public static void material(int page, int psize, int sex, String mid, Callback<String> callback) {
        post("material", callback, "page", "" + page, "psize", "" + psize, "sex", "" + sex, "mid", mid);
    }
}

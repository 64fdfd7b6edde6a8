/*
 * Wraps each backend call the app makes in a static method and returns the raw string response to
 * the caller's callback. Each method gathers device and session values from AppUtils, usually
 * computes a signature with buildSign, and posts form fields through OkHttpUtils. buildSign joins
 * its non-null arguments with underscores and hashes them with AppUtils.md5. Most methods send
 * that hash in the field named "token" and the user session token in "utoken". The signed values
 * include the current date as yyyy-MM-dd, so a signature only repeats within one calendar day, and
 * each method's argument order to buildSign must match what the server recomputes. The class keeps
 * no state; buildUrlParams serves the one call that passes its parameters as URL path segments.
 */
package com.pq.zc.core.api;

import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.util.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * api
 */

public class ShopApi {

    public static String buildUrlParams(String oldUrl, Map<String, String> params) {
        String url = oldUrl;
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            url += "/" + key + "/" + params.get(key);
        }
        return url;
    }

    /**
     * Builds the signature shared by most endpoints: each non-null argument is turned into text
     * with toString and prefixed with "_", then the leading underscore is cut and the rest hashed.
     * For buildSign("0", null, 5) the loop gives "_0_5", the substring is "0_5", and the MD5 of
     * "0_5" is returned. Null arguments are dropped rather than leaving an empty slot, so only the
     * order of the non-null values matters.
     */
    public static String buildSign(Object... objects) {
        String signvStr = "";
        for (Object object : objects) {
            if (object != null) {
                signvStr = signvStr + "_" + object.toString();
            }
        }
        // At least one argument must be non-null; with none, signvStr is still empty and
        // substring(1) throws StringIndexOutOfBoundsException.
        signvStr = signvStr.substring(1);
        return AppUtils.md5(signvStr);
    }

    //dtk排行榜
    public static void getDtkRankList(int cat, int ctype, int pageId, int pageSize, Callback<String> callbackGet) {
        String token = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs the literal "0" (the same value sent as utype), the session token, the ranking
        // type and today's date, so the hash differs per user, per ctype and per day. cat, pageId
        // and pageSize are sent but not signed.
        String sign = buildSign("0", token, ctype, today);
        // The hash travels in the field named "token" and the raw session token in "utoken"; the
        // two must not be swapped.
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/dtk/rank/list")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cat", "" + cat)
                .addParams("ctype", "" + ctype)
                .addParams("pageId", "" + pageId)
                .addParams("pageSize", "" + pageSize)
                .addParams("token", sign)
                .addParams("utoken", token)
                .addParams("utype", "0")
                .build()
                .execute(callbackGet);
    }

    //用户订单列表
    public static void getUserOrderList(int pageNum, int pageSize, int dstatus, String pid, String utoken, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        // vscode is turned into a string once, so the signed text and the posted field are the
        // same characters.
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signed order is vscode, cid, imei, imsi, pid, the literal "0" also sent as dtype,
        // dstatus, utoken and the date. Paging fields are left out, so moving between pages does
        // not change the signature.
        String sign = buildSign(vscode, cid, imei, imsi, pid, "0", dstatus + "", utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/order/list")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("dstatus", "" + dstatus)
                .addParams("dtype", "0")
                .addParams("pid", pid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .build()
                .execute(callbackGet);
    }


    //xp商品列表
    public static void getXpGoods(int pageNum, int pageSize, Callback<String> callbackGet) {
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // The integer 0 arguments become "0" through toString, matching the utype and rtype values
        // sent below. The fid literal appears both here and as the fid field, so changing one
        // means changing the other.
        String sign = buildSign(0, "2016802011", utoken, 0, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/shops/xp/goods")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("fid", "2016802011")
                .addParams("pageNum", pageNum + "")//页码
                .addParams("pageSize", pageSize + "")//每页数量
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("utype", "0")
                .addParams("rtype", "0")
                .build()
                .execute(callbackGet);

    }

    //九块九列表
    public static void getNineList(int pageNum, int pageSize, String nineCid, Callback<String> callbackGet) {
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs nineCid together with the same "random" used for sort. price is posted as an empty
        // string and is not signed. If nineCid is null, buildSign skips it and the signed string
        // has four parts instead of five.
        String sign = buildSign(0, nineCid, "random", utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/ztk/nine/list")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("nineCid", nineCid)
                .addParams("pageNum", pageNum + "")//页码
                .addParams("pageSize", pageSize + "")//每页数量
                .addParams("price", "")
                .addParams("sort", "random")
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("utype", "0")
                .build()
                .execute(callbackGet);

    }

    //用户订单rlist列表
    public static void getUserOrderRList(int pageNum, int pageSize, String pid, String utoken, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Uses the same device fields as the order list, but without dtype and dstatus: vscode,
        // cid, imei, imsi, pid, utoken, date.
        String sign = buildSign(vscode, cid, imei, imsi, pid, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/order/rlist")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("pid", pid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .build()
                .execute(callbackGet);
    }

    //店铺列表
    public static void getShopsList(int typeId, Callback<String> callbackGet) {
        // The type id goes into the URL path rather than the form, so typeId 3 posts to
        // ".../shops/list/3". This endpoint gets no signature or session token.
        String shopsUrl = "https://api.coupon-backend.example/tjk/api/v1/shops/list/";
        String urlTypeId = typeId + "";
        OkHttpUtils.post()
                .url(shopsUrl + urlTypeId)
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(callbackGet);
    }

    //相似商品搜索
    public static void getHelpsLike(int ptype, String para, int pageNum, int pageSize, Callback<String> callbackGet) {
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs ptype, para, the "new" sort key, the "0" user type, utoken and the date, in that
        // order. Paging values are outside the signature.
        String sign = buildSign(ptype, para, "new", "0", utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/helps/like2")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("pageNum", "" + pageNum)//页码
                .addParams("pageSize", "" + pageSize)//每页数量
                .addParams("ptype", "" + ptype)//搜索类型
                .addParams("para", para)//搜索参数
                .addParams("sort", "new")
                .addParams("token", sign)//签名
                .addParams("utoken", utoken)//用户令牌
                .addParams("utype", "0")//用户类型utype=0
                .build()
                .execute(callbackGet);
    }


    //搜索关键词
    public static void searchKeyword(int min_id, String keyword, int cid, Callback<String> callbackGet) {
        // These parameters are not posted as form fields; buildUrlParams encodes them into the URL
        // path, and the POST carries no body fields.
        Map<String, String> params = new HashMap<>();
        // Two fixed category labels are replaced with more specific search terms before sending,
        // and any other keyword passes through. keyword must be non-null, since equals is called
        // on it.
        if (keyword.equals("鞋品")) {
            keyword = "运动鞋";
        }
        keyword = keyword.equals("文体") ? "健身器材" : keyword;
        params.put("keyword", keyword);
        params.put("vscode", "" + AppUtils.getVersionCode());
        // back is fixed at 20 per request, while min_id is passed through as given for paging.
        String back = "20";
        params.put("back", back);
        params.put("min_id", "" + min_id);
        // A cid of -1 means no category filter, so the cid pair is left out of the URL entirely.
        if (cid != -1) {
            params.put("cid", "" + cid);
        }
        // The result has the form base/keyword/<kw>/vscode/<n>/back/20/min_id/<id>, optionally
        // with /cid/<c>, and the pairs appear in HashMap iteration order.
        String url = ShopApi.buildUrlParams("http://v2.api.haodanku.com/get_keyword_items/apikey/YOUR_API_KEY", params);
        OkHttpUtils.post().url(url).build().execute(callbackGet);
    }

    //活动列表
    public static void getActBag(int itemType, String pid, String utoken, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        String sign;
        String url;
        // itemType 0 selects the list endpoint. Any other value selects the turn endpoint, which
        // signs the same seven values in a different order: vscode, imsi, pid, cid, imei, utoken,
        // date. The posted fields are identical in both cases.
        if (itemType == 0) {
            sign = buildSign(vscode, cid, imei, imsi, pid, utoken, today);
            url = "https://api.coupon-backend.example/tjk/api/v2/app/act/bag/list";
        } else {
            sign = buildSign(vscode, imsi, pid, cid, imei, utoken, today);
            url = "https://api.coupon-backend.example/tjk/api/v2/app/act/bag/turn";
        }

        // Only the URL and the token value depend on itemType; the caller's pid and utoken are
        // sent as given.
        OkHttpUtils.post()
                .url(url)
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("pid", pid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .build()
                .execute(callbackGet);

    }

    //图片轮播
    public static void getBanners(Callback<String> callback) {
        // Banners are fetched unsigned and identified only by the version code, the rid from
        // AppUtils and appid.
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/activitys/banners")
                .addParams("vscode", AppUtils.getVersionCode() + "")
                .addParams("rid", AppUtils.getRid())
                .addParams("appid", "YOUR_APP_ID")
                .build()
                .execute(callback);
    }

    //素材列表
    public static void getMaterialList(String material_id, int pageNum, int pageSize, Callback<String> callbackGet) {
        // Builds the form map and hands it to postMaterialList, which posts it unchanged. No
        // signature or session token is added.
        Map<String, String> params = new HashMap<>();
        params.put("material_id", material_id);
        params.put("pageNum", "" + pageNum);//页码
        params.put("vscode", "" + AppUtils.getVersionCode());
        params.put("pageSize", "" + pageSize);//每页数量
        params.put("appid", "YOUR_APP_ID");
        postMaterialList(params, callbackGet);

    }

    //登录
    public static void userLogin(String phone, int dtype, String code, String city, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs the device ids, phone, verification code and date; dtype and city are sent
        // unsigned.
        String sign = buildSign(vscode, cid, imei, imsi, phone, code, today);
        // utoken is read from AppUtils rather than passed in, so whatever token is currently
        // stored goes with the login request.
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/login")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("phone", phone)
                .addParams("dtype", dtype + "")
                .addParams("city", city)
                .addParams("code", code)
                .addParams("token", sign)
                .addParams("utoken", AppUtils.getUtoken())
                .addParams("vscode", vscode)
                .build()
                .execute(callbackGet);
    }

    /**
     * Sends a GET to any URL the caller gives, adding vscode as a query parameter. Unlike the
     * other methods, this one takes a StringCallback.
     */
    public static void getRequest(String url, StringCallback callbackGet) {
        OkHttpUtils.get()
                .url(url)
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .build()
                .execute(callbackGet);
    }

    //发送验证码
    public static void sendSms(String phone, String sign, int type, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // The caller's sign argument is forwarded as its own "sign" field and is not part of the
        // computed token. The token covers only device ids, phone and date; type is also unsigned.
        String token = buildSign(vscode, cid, imei, imsi, phone, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/helps/sms2")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("phone", phone)
                .addParams("sign", sign)
                .addParams("type", type + "")
                .addParams("token", token)
                .addParams("utoken", AppUtils.getUtoken())
                .addParams("vscode", vscode)
                .build()
                .execute(callbackGet);
    }

    //获得验证码
    public static void sendSms3(String phone, String sign, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Uses the same inputs as sendSms, so both produce the same token for one phone on one
        // day. Only the endpoint and the missing type field differ.
        String token = buildSign(vscode, cid, imei, imsi, phone, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/helps/sms3")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("phone", phone)
                .addParams("sign", sign)
                .addParams("token", token)
                .addParams("utoken", AppUtils.getUtoken())
                .addParams("vscode", vscode)
                .build()
                .execute(callbackGet);
    }

    //注册
    public static void register(String phone, String pwd, String code, String city, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs phone and code in the same positions as userLogin, so the two produce identical
        // hashes for identical inputs on the same day. pwd and city are posted but not signed.
        String sign = buildSign(vscode, cid, imei, imsi, phone, code, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/register")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("phone", phone)
                .addParams("pwd", pwd)
                .addParams("city", city)
                .addParams("code", code)
                .addParams("token", sign)
                .addParams("utoken", AppUtils.getUtoken())
                .addParams("vscode", vscode)
                .build()
                .execute(callbackGet);
    }

    //忘记密码
    public static void forgetPassword(String phone, String code, int type, String pwd, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Here pwd is signed and comes before phone and code, so the signed order is vscode, cid,
        // imei, imsi, pwd, phone, code, date.
        String token = buildSign(vscode, cid, imei, imsi, pwd, phone, code, today);
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("imei", imei);
        params.put("imsi", imsi);
        params.put("phone", phone);
        params.put("code", code);//手机验证码
        params.put("token", token);
        params.put("vscode", vscode);
        params.put("appid", "YOUR_APP_ID");
        params.put("pwd", pwd);//新密码
        // Fields go through a map given to params() instead of chained addParams, and no utoken is
        // sent to this endpoint.
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/forgetpwd")
                .params(params)
                .build()
                .execute(callbackGet);
    }

    //修改密码或weixin
    public static void updatePassword(String phone, String code, int type, String pwd, String pid, String utoken, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signed order is vscode, cid, imei, imsi, pid, pwd, phone, code, utoken, date. pwd is
        // signed whatever type is, even though its field name changes below.
        String token = buildSign(vscode, cid, imei, imsi, pid, pwd, phone, code, utoken, today);
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("imei", imei);
        params.put("imsi", imsi);
        params.put("phone", phone);
        params.put("code", code);//验证码
        params.put("pid", pid);
        params.put("token", token);
        params.put("utoken", utoken);
        params.put("vscode", vscode);
        params.put("appid", "YOUR_APP_ID");
        // type chooses the field name for the pwd argument: 0 sends it as "pwd", 1 sends the same
        // value as "wechat".
        String key;//修改密码=0 修改微信=1
        if (type == 0) {//修改密码
            key = "pwd";
            params.put(key, pwd);
        } else if (type == 1) {
            key = "wechat";
            params.put(key, pwd);
        }
        String url;
        // Any type other than 0 goes to updwe. A type of 2, for example, posts to updwe with
        // neither a pwd nor a wechat field.
        if (type == 0) {
            url = "https://api.coupon-backend.example/tjk/api/v2/app/user/updpwd";
        } else {
            url = "https://api.coupon-backend.example/tjk/api/v2/app/user/updwe";
        }
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(callbackGet);
    }

    //订单dlist列表
    public static void getOrderDList(String pid, String utoken, Callback<String> callbackGet) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // pid is passed twice, so the signed string reads
        // vscode_cid_imei_imsi_pid_pid_utoken_date.
        String sign = buildSign(vscode, cid, imei, imsi, pid, pid, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/order/dlist")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("pid", pid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .build()
                .execute(callbackGet);
    }

    //用户个人信息
    public static void getUserInfo(String pid, String utoken, String city, Callback<String> callback) {
        String cid = AppUtils.getCid();
        String vscode = "" + AppUtils.getVersionCode();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs the device ids, pid, utoken and date; city is sent but not signed.
        String sign = buildSign(vscode, cid, imei, imsi, pid, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/info")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("city", city)
                .addParams("pid", pid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .build()
                .execute(callback);
    }

    //添加订单
    public static void addOrder(String oid, String pid, String utoken, String dtype, Callback<String> callback) {
        String cid = AppUtils.getCid();
        String vscode = "" + AppUtils.getVersionCode();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String today = AppUtils.getDate("yyyy-MM-dd");
        // pid comes before oid in the signature. dtype is a String here and is sent without being
        // signed.
        String sign = buildSign(vscode, cid, imei, imsi, pid, oid, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/order/add")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("oid", oid)
                .addParams("pid", pid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .addParams("dtype", dtype)
                .build()
                .execute(callback);
    }

    //素材列表请求
    public static void postMaterialList(Map<String, String> params, Callback<String> callback) {
        // Posts the caller's map as form fields unchanged. Nothing is signed or added here, so
        // callers supply appid and vscode themselves, as getMaterialList does.
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/app/material/list2")
                .params(params)
                .build()
                .execute(callback);
    }

    //hdk商品列表
    public static void getHdkList(int min_id, int back, Callback<String> callbackGet) {
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs 0, utoken, "0", "4", "9" and the date; the "4" and "9" equal the nav and sort
        // fields sent below. min_id and back stay outside the signature, so paging does not alter
        // it.
        String sign = buildSign(0, utoken, 0 + "", 4 + "", 9 + "", today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/hdk/list")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("back", back + "")
                .addParams("ctype", 0 + "")
                .addParams("min_id", "" + min_id)
                .addParams("nav", "4")
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("cid", "0")
                .addParams("sort", "9")
                .build()
                .execute(callbackGet);
    }

    //节日模板信息
    public static void getHolidayInfo(int onlyStatus, Callback<String> callback) {
        String rid = AppUtils.getRid();
        String packageName = AppUtils.getPackageName();
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // rid and packageName come from AppUtils and are signed with utoken and date. onlyStatus
        // is sent unsigned.
        String sign = buildSign(rid, packageName, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/hsg/template/holiday/info")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("rid", rid)
                .addParams("packageName", packageName)
                .addParams("onlyStatus", onlyStatus + "")
                .addParams("utoken", utoken)
                .addParams("token", sign)
                .build()
                .execute(callback);

    }

    //hsg screen接口
    public static void getHsgScreen(Callback<String> callback) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        // version holds the same literal sent as appid and appears twice in the signature, on
        // either side of cid.
        String version = "YOUR_APP_ID";
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        int versionCode = AppUtils.getVersionCode();
        // versionCode is an int, so toString gives its decimal digits, the same text as the vscode
        // field. imei and imsi are sent but not signed.
        String sign = buildSign(versionCode, version, cid, version, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/hsg/screen")
                .addParams("cid", cid)//必须
                .addParams("imei", imei)//必须
                .addParams("imsi", imsi)//必须
                .addParams("appid", "YOUR_APP_ID")//是token参数的一部分
                .addParams("vscode", "" + versionCode)// 客户端版本号
                .addParams("token", sign)//校验码
                .addParams("utoken", utoken)
                .build()
                .execute(callback);
    }

    //检查更新
    public static void update(Callback<String> callback) {
        String cid = AppUtils.getCid();

        int versionCode = AppUtils.getVersionCode();
        // Client type 0 appears both in the URL path and in the ctype field, and the version code
        // is sent twice, as vscode and as vs. No signature or session token is included.
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/clients/updateCheck/" + 0)
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("ctype", 0 + "")
                .addParams("cid", cid)
                .addParams("vs", "" + versionCode)
                .build()
                .execute(callback);
    }

    //打开hsg状态
    public static void openHsg(Callback<String> callback) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = "" + AppUtils.getVersionCode();
        String utoken = AppUtils.getUtoken();
        String version = "YOUR_APP_ID";
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Unlike getHsgScreen, the version string appears twice in a row after cid: vscode, cid,
        // version, version, utoken, date.
        String sign = buildSign(vscode, cid, version, version, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/hsg/d/open")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("appid", "YOUR_APP_ID")
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .build()
                .execute(callback);
    }

    //hsg info open接口
    public static void getHsgInfoOpen(Callback<String> callback) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String utoken = AppUtils.getUtoken();
        String version = "YOUR_APP_ID";
        String today = AppUtils.getDate("yyyy-MM-dd");
        int vscode = AppUtils.getVersionCode();
        // Uses the same signature inputs and order as getHsgScreen: version code, appid literal,
        // cid, appid literal, utoken, date.
        String sign = buildSign(vscode, version, cid, version, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/hsg/info/open")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("appid", "YOUR_APP_ID")
                .addParams("vscode", vscode + "")
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .build()
                .execute(callback);
    }

    //hsg配置api
    public static void getHsgConfig(Callback<String> callback) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String utoken = AppUtils.getUtoken();
        String version = "YOUR_APP_ID";
        String today = AppUtils.getDate("yyyy-MM-dd");
        int vscode = AppUtils.getVersionCode();
        // Signs exactly like getHsgScreen and getHsgInfoOpen, so for one device and day all three
        // carry the same token.
        String sign = buildSign(vscode, version, cid, version, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/hsg/config")
                .addParams("cid", cid)//必须
                .addParams("imei", imei)//必须
                .addParams("imsi", imsi)//必须
                .addParams("appid", "YOUR_APP_ID")
                .addParams("vscode", vscode + "")
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .build()
                .execute(callback);
    }

    //资源信息api
    public static void getResourcesInfo(Callback<String> callback) {
        String rid = AppUtils.getRid();
        String packageName = AppUtils.getPackageName();
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs rid and packageName the same way as getHolidayInfo, so both send the same token on
        // the same day.
        String sign = buildSign(rid, packageName, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/hsg/resources/info")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("rid", rid)
                .addParams("packageName", packageName)
                .addParams("utoken", utoken)
                .addParams("token", sign)
                .build()
                .execute(callback);
    }

    //超级分类
    public static void getSuperClassify(Callback<String> callback) {
        // Sends an unsigned GET to the external category endpoint, with the API key in the path
        // and vscode as a query parameter.
        OkHttpUtils.get()
                .url("http://v2.api.haodanku.com/super_classify/apikey/YOUR_API_KEY")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .build()
                .execute(callback);
    }

    //hdk排行榜
    public static void getHdkRankList(int type, int minId, Callback<String> callbackGet) {
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // type is signed first as text, followed by utoken, the "0" sent as ctype, and the date.
        // back is fixed at 20, and minId is left unsigned.
        String sign = buildSign(type + "", utoken, "0", today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/hdk/rank/list")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("back", 20 + "")
                .addParams("ctype", 0 + "")
                .addParams("min_id", "" + minId)
                .addParams("stype", "" + type)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .build()
                .execute(callbackGet);
    }

    /**
     * Requests cat 1, the first page and 30 items of the given ranking type by delegating to
     * getDtkRankList.
     */
    public static void getDtkRankListByType(int type, Callback<String> callbackGet) {
        getDtkRankList(1, type, 1, 30, callbackGet);
    }

    //dtk ddq列表
    public static void getDdqList(int ctype, Callback<String> callbackGet) {
        String utoken = AppUtils.getUtoken();
        String today = AppUtils.getDate("yyyy-MM-dd");
        // Signs "0", ctype, utoken and the date; the leading "0" matches the utype field.
        String sign = buildSign(0 + "", ctype + "", utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v1/dtk/ddq/list")
                .addParams("vscode", "" + AppUtils.getVersionCode())
                .addParams("appid", "YOUR_APP_ID")
                .addParams("ctype", ctype + "")
                .addParams("token", sign)
                .addParams("utype", "0")
                .addParams("utoken", utoken)
                .build()
                .execute(callbackGet);
    }


    //退出登录
    public static void logout(String phone, String pid, String utoken, Callback<String> callback) {
        String cid = AppUtils.getCid();
        String vscode = "" + AppUtils.getVersionCode();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String today = AppUtils.getDate("yyyy-MM-dd");
        // The signature covers only vscode, cid, imei, pid and the date; imsi, phone and utoken
        // are sent but not signed.
        String sign = buildSign(vscode, cid, imei, pid, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/logout")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("phone", phone)
                .addParams("token", sign)
                .addParams("vscode", vscode)
                .addParams("pid", pid)
                .addParams("utoken", utoken)
                .build()
                .execute(callback);
    }

    //订单汇款申请
    public static void remitOrder(String pid, String utoken, String rid, String we, Callback<String> callback) {
        String cid = AppUtils.getCid();
        String vscode = "" + AppUtils.getVersionCode();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String today = AppUtils.getDate("yyyy-MM-dd");
        // pid and utoken each appear twice in the signed sequence, with rid between the two pids.
        // The we field is sent unsigned.
        String sign = buildSign(vscode, cid, imei, imsi, pid, rid, pid, utoken, utoken, today);
        OkHttpUtils.post()
                .url("https://api.coupon-backend.example/tjk/api/v2/app/user/order/remit")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("pid", pid)
                .addParams("rid", rid)
                .addParams("token", sign)
                .addParams("utoken", utoken)
                .addParams("we", we)
                .build()
                .execute(callback);
    }
}

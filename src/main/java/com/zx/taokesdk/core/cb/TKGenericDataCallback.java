/*
 * Parses the raw body of an HTTP response and routes the result to hooks that subclasses override,
 * since every hook here is empty. The HTTP library hands the body string to onResponse, which
 * passes it to onResp. onResp parses it with fastjson: a code of "0000" calls onSuccess with the
 * data, and any other code, an empty body or a parse failure calls onError. Transport failures
 * come in through the three-argument onError, which also calls onNetError for timeout or
 * host-lookup messages.
 */
package com.zx.taokesdk.core.cb;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.zhy.http.okhttp.callback.Callback;
import com.zx.taokesdk.core.bean.TKGenericDataResultBean;
import com.zx.taokesdk.core.cb.impl.TKGReqCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调
 */
public class TKGenericDataCallback extends Callback<String> implements TKGReqCallback {

	public TKGenericDataCallback() {
	}

	@Override
	public String parseNetworkResponse(Response response, int id) throws Exception {
		return response.body().string();
	}

	@Override
	public void onError(String code, Exception e) {

	}

	@Override
	public void onNetError() {

	}

	@Override
	public void onSuccess(String data) {
	}
	
	@Override
	public void onSuccess(long total, String data) {
	}

	/**
	 * 统一在这里解析
	 */
	@Override
	public void onResp(String data) {
		TKGenericDataResultBean result;
		try {
			// The literal text "null" counts as an empty body, and both report code "-1".
			if (TextUtils.isEmpty(data) || data.equals("null")) {
				onError("-1", new Exception("data is null or parse error."));
				return;
			}

			// InitStringFieldAsEmpty turns missing string fields into "" instead of null, so the
			// code check below sees an empty code. Any exception thrown here ends in code "-2".
			result = JSON.parseObject(data, TKGenericDataResultBean.class,
					new Feature[]{Feature.InitStringFieldAsEmpty});
			if (result != null) {
				String code = result.getCode();// 状态码0000为成功

				if (code.equals("0000")) {
					onSuccess(result.getData()); 
				} else {
					String errorMsg=result.getMsg();
					if(TextUtils.isEmpty(errorMsg)) {
						errorMsg="no message!";
					}
					onError(code, new Exception(errorMsg));
				}
			} else {
				onError("-1", new Exception("data is null or parse error."));
			}

		} catch (Exception e) {
			onError("-2", e);
		}

	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// The request id becomes the error code string, so id 3 gives "3".
		onError("" + id, e);
		String msg = e != null ? e.getMessage() : null;
		// && binds tighter than ||, so this matches timeout text, or both host-lookup phrases
		// together.
		if (msg != null
				&& ((msg.contains("java.net.SocketTimeoutException") || msg
						.contains("timeout"))
				|| msg.contains("Unable to resolve host")
				&& msg.contains("No address associated with hostname"))) {
			onNetError();
		}
	}

	@Override
	public void onResponse(String msg, int id) {
		onResp(msg);
	}

	
}

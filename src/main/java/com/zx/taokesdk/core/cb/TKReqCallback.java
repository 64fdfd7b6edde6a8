/*
 * Like the string-code callbacks, but the server status is an int where 1 means success, and the
 * message field is read through getMessage. onResponse hands the body to onResp, which parses it
 * into a result bean. It then calls onSuccess with the data or onError with the numeric code. An
 * empty body, the text "null" or a null parse result report -1, and exceptions report -2.
 * Transport errors report the request id and call onNetError on timeout or host-lookup messages.
 */
package com.zx.taokesdk.core.cb;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.zhy.http.okhttp.callback.Callback;
import com.zx.taokesdk.core.bean.TKResultBean;
import com.zx.taokesdk.core.cb.impl.TKIReqCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调
 */
public class TKReqCallback extends Callback<String> implements TKIReqCallback {

	public TKReqCallback() {
	}

	@Override
	public String parseNetworkResponse(Response response, int id) throws Exception {
		return response.body().string();
	}

	@Override
	public void onError(int code, Exception e) {

	}

	@Override
	public void onNetError() {

	}

	@Override
	public void onSuccess(String data) {
	}

	/**
	 * 统一在这里解析
	 */
	@Override
	public void onResp(String data) {
		TKResultBean result;
		try {
			if (TextUtils.isEmpty(data) || data.equals("null")) {
				onError(-1, new Exception("data is null or parse error."));
				return;
			}

			result = JSON.parseObject(data, TKResultBean.class,
					new Feature[]{Feature.InitStringFieldAsEmpty});
			if (result != null) {
				// With InitStringFieldAsEmpty, a missing message becomes "", and the check below
				// then falls back to "no message!".
				int code = result.getCode();// 1为成功

				if (code == 1) {
					onSuccess(result.getData());
				} else {
					String errorMsg=result.getMessage();
					if(TextUtils.isEmpty(errorMsg)) {
						errorMsg="no message!";
					}
					onError(code, new Exception(errorMsg));
				}
			} else {
				onError(-1, new Exception("data is null or parse error."));
			}

		} catch (Exception e) {
			onError(-2, e);
		}

	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// The request id stands in for the code, so a timeout on request 5 reports 5 and then
		// calls onNetError.
		onError(id, e);
		String msg = e != null ? e.getMessage() : null;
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

/*
 * Handles one page of the waterfall list: it parses the items, filters some titles on one channel,
 * shuffles them, then replaces or extends the fragment's rankList depending on the page. It then
 * passes the new items to checkTemplateCoupon and advances the page. An empty first page or a
 * parse failure goes to errorShowView, and an empty later page ends load-more.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.HdkRankBean;
import com.pq.zc.core.util.AppUtils;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.Collections;
import java.util.List;

class RankListCallback extends JsonCallback {
	final Card parser;

	final TjBaseFragment fragment;

	RankListCallback(TjBaseFragment fragment, Card parser) {
		this.fragment = fragment;
		this.parser = parser;
	}

	@Override
	public void onComplete(String response) {
		AppUtils.log("loadListData() onComplete:" + response);
		super.onComplete(response);
		// A missing refresh layout means the fragment's views are gone, so the reply is dropped.
		if (fragment.refreshLayout == null) {
			return;
		}

		List<HdkRankBean> beans = com.alibaba.fastjson.JSON.parseArray(response, HdkRankBean.class);
		if (beans == null) {
			onError(-1, null);
			return;
		}
		if (AppUtils.getChannel().trim().equals("vivo")){
			for (int i = 0; i < beans.size(); i++){
				if (beans.get(i).getItemtitle().contains("医疗")||beans.get(i).getItemtitle().contains("医用")){
					// After removing at i the next item shifts down to i. The i-- makes the loop
					// test that index again, so neighbouring matches are both removed.
					beans.remove(i);
					i--;
				}
			}
		}
		// Shuffles only this page's items, before they are stored or appended.
		Collections.shuffle(beans);
		if (fragment.page == 1) {
			fragment.rankList = beans;
			if (fragment.rankList == null || fragment.rankList.size() <= 0) {
				onError(-1, null);
				return;
			}
		} else {
			if (beans == null || beans.size() <= 0) {
				//没有更多数据了
				fragment.refreshLayout.setNoMoreData(true);
				fragment.refreshLayout.finishLoadMoreWithNoMoreData();
				return;
			}
			fragment.rankList.addAll(beans);
		}
		// Gets only the new page's items, not the whole accumulated list.
		fragment.checkTemplateCoupon(beans, parser);
		// The page advances only when items were stored.
		fragment.page += 1;
	}

	@Override
	public void onError(int code, Exception e) {
		AppUtils.log("loadListData() onError:" + code + " " + (e != null ? e.getMessage() : null));
		if (fragment.refreshLayout == null) {
			return;
		}
		fragment.errorShowView("瀑布流数据加载失败", code, e);
	}
}

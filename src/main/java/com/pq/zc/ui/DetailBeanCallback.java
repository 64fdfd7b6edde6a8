/*
 * Handles a loaded detail record for the product detail screen. The first response, while the
 * activity has no ware bean yet, builds one from the detail and runs the full header setup:
 * banner, price, a same-item request chosen by platform, and browse history. Later responses only
 * fill in image fields the ware bean lacks, and rebuild the banner when it holds at most one
 * image. In both cases the detail pictures feed the image adapter, the record is stored and the
 * shop info is bound.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.pq.zc.core.net.callback.DtkDetailCallback;
import com.pq.zc.core.bean.convert.DtkDetailBean;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.util.AppUtils;

import io.realm.RealmList;

class DetailBeanCallback extends DtkDetailCallback {
    final DetailActivity activity;

    DetailBeanCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailLoaded(DtkDetailBean dtkDetailBean) {
        super.onDetailLoaded(dtkDetailBean);
        // Stop if the activity is finishing or its refresh layout field is null, because
        // everything below writes to the activity's views and adapters.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.mRefreshLayout == null) {
            return;
        }
        if (dtkDetailBean != null) {
            activity.dtkDetail = dtkDetailBean;
            if (activity.wareBean == null) {
                activity.wareBean = DtkDetailBean.parse(dtkDetailBean);
                /*
                 *   初始化头部
                 *
                 * */
                activity.setupBanner();
                activity.bindPriceInfo();
                // TB and TM goods use loadSameData; every other goods type uses loadPddSameData.
                if (activity.goodsType == Platform.TB.getType() || activity.goodsType == Platform.TM.getType()) {
                    activity.loadSameData();
                } else {
                    activity.loadPddSameData();
                }

                activity.saveBrowseHistory();
            } else {
                // The image list and the image string are copied from the detail only where the
                // ware bean has none, so values already set are kept.
                if (activity.dtkDetail != null) {
                    if (activity.dtkDetail.getImgList() != null) {
                        if (activity.wareBean.getSmallImages() == null) {
                            activity.wareBean.setSmallImages(activity.dtkDetail.getImgList());
                        }
                    }
                    if (!TextUtils.isEmpty(activity.dtkDetail.getImgs())) {
                        if (TextUtils.isEmpty(activity.wareBean.getSimgs())) {
                            activity.wareBean.setSimgs(activity.dtkDetail.getImgs());
                        }
                    }
                }
                if (activity.smallImages.size() <= 1) {
                    activity.setupBanner();
                }
            }
            RealmList<String> imgList = activity.dtkDetail.getDetailPicList();
            if (imgList != null && imgList.size() > 0) {
                try {
                    // Takes the full range of the picture list; any exception here is printed and
                    // the method still goes on to store the record and bind the shop info.
                    activity.detailPicList = imgList.subList(0, imgList.size());
                    activity.imageAdapter.setNewData(activity.detailPicList);
                    activity.loadTagCheckBox.setChecked(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activity.dtkDetailStore.insert(dtkDetailBean);
            activity.bindShopInfo();
        }
    }

    @Override
    public void onError(int errCode, Exception e) {
        super.onError(errCode, e);
        AppUtils.logE("onError:" + errCode + "," + e.getMessage());
    }
}

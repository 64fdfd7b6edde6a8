package com.pq.zc.core.bean.tk;

import com.pq.zc.core.bean.HdkBean;

import java.util.List;

/**
 * A page of haodanku goods (video goods list).
 */
public class HdkGoodsListDataBean {
    /**
     * Null until setData is called.
     */
    private List<GoodsData> data;

    public List<GoodsData> getData() {
        return data;
    }

    public void setData(List<GoodsData> data) {
        this.data = data;
    }

    /**
     * A haodanku goods item with its video id and video url.
     */
    public static class GoodsData extends HdkBean {
        /**
         * videoid and videourl are strings kept alongside the HdkBean goods fields.
         */
        private String videoid;
        private String videourl;

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }
}

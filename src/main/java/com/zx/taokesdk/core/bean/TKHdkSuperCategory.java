/*
 * Parsed holder for one main category, nesting groups (NextBean) of sub categories (InfoBean).
 * BeanUtil flattens the sub categories of every group into one list per main category.
 */
package com.zx.taokesdk.core.bean;

import java.util.List;

/*
 * 好单库超级分类: a main category (cid, main_name) with its groups of sub categories
 * (data: next_name, info: son_name, imgurl).
 */
public class TKHdkSuperCategory {
    /**
     * Numeric id. BeanUtil turns it into text for the category and uses it as the prefix of every
     * sub category id.
     */
    private int cid;
    private String main_name;
    /**
     * May be null; BeanUtil then gives the category an empty sub list.
     */
    private List<NextBean> data;

    public int getCid() { return cid; }

    public void setCid(int cid) { this.cid = cid; }

    public String getMain_name() { return main_name; }

    public void setMain_name(String main_name) { this.main_name = main_name; }

    public List<NextBean> getData() { return data; }

    public void setData(List<NextBean> data) { this.data = data; }

    public static class NextBean {
        private String next_name;
        /**
         * BeanUtil skips a group whose info is null.
         */
        private List<InfoBean> info;

        public String getNext_name() { return next_name; }

        public void setNext_name(String next_name) { this.next_name = next_name; }

        public List<InfoBean> getInfo() { return info; }

        public void setInfo(List<InfoBean> info) { this.info = info; }
    }

    public static class InfoBean {
        private String son_name;
        private String imgurl;

        public String getSon_name() { return son_name; }

        public void setSon_name(String son_name) { this.son_name = son_name; }

        public String getImgurl() { return imgurl; }

        public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    }
}

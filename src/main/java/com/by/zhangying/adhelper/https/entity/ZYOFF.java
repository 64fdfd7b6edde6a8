/*
 * Holds a result with an integer code, a message and a nested DataBean that carries seven integer
 * fields plus a string-to-string map. Every member is a plain getter or setter with no checks, so
 * unset fields keep Java's defaults: zero for ints and null for the bean, the message and the map.
 */
package com.by.zhangying.adhelper.https.entity;

import java.util.Map;

public class ZYOFF {

    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reading DataBean fields.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so a DataBean can be built and filled on its own, without a ZYOFF instance.
     */
    public static class DataBean {
        private int ts;
        private int news;
        private int cs;
        private int csj;
        private int tx;
        private int welfare;
        private int tk;
        private Map<String, String> exts;

        public int getTs() {
            return ts;
        }

        public int getNews() {
            return news;
        }

        public int getCs() {
            return cs;
        }

        public int getCsj() {
            return csj;
        }

        public int getTx() {
            return tx;
        }

        public int getWelfare() {
            return welfare;
        }

        public int getTk() {
            return tk;
        }

        /**
         * Returns the stored map reference itself, so changes made to it are visible through this
         * bean; null if setExts was never called.
         */
        public Map<String, String> getExts() {
            return exts;
        }

        public void setTs(int ts) {
            this.ts = ts;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public void setCs(int cs) {
            this.cs = cs;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public void setTx(int tx) {
            this.tx = tx;
        }

        public void setWelfare(int welfare) {
            this.welfare = welfare;
        }

        public void setTk(int tk) {
            this.tk = tk;
        }

        public void setExts(Map<String, String> exts) {
            this.exts = exts;
        }
    }
}

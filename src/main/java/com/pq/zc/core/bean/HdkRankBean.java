package com.pq.zc.core.bean;

/**
 * A haodanku rank or keyword-search item; same format as HdkBean.
 */
public class HdkRankBean extends HdkBean {
}

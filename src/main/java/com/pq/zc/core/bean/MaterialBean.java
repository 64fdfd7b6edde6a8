package com.pq.zc.core.bean;

/**
 * A Taobao material search result; same format as TbMaterielBean.
 */
public class MaterialBean extends TbMaterielBean {
}

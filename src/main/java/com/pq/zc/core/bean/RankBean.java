package com.pq.zc.core.bean;

import com.zx.taokesdk.core.bean.TKDetailBean;

/**
 * A dataoke rank item; the taoke SDK's goods bean has its format.
 */
public class RankBean extends TKDetailBean {
}

package com.pq.zc.core.bean;

/**
 * A "guess you like" / same-goods item; same format as ZtkBean (GuessLikeBean.parse is
 * ZtkBean.parse).
 */
public class GuessLikeBean extends ZtkBean {
}

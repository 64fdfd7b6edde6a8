package com.pq.zc.core.bean.convert;

import com.zx.taokesdk.core.bean.TKConvertBean;

/**
 * A converted Taobao link (coupon short url, click url, password); the taoke SDK's convert bean.
 */
public class ConvertBean extends TKConvertBean {
}

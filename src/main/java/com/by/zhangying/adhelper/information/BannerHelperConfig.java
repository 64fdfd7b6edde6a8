/*
 * Holds one private tag string; SplashAdHelper locks on this class.
 */
package com.by.zhangying.adhelper.information;

public class BannerHelperConfig {

    private String bannerTag = "BannerHelper";
}

/*
 * Bundles device and app identification values, exposed through plain getters and setters. The
 * class is Serializable, so the whole object can be passed or stored as one unit. appId is a boxed
 * Integer that stays null until set, while statusBarHeight is a primitive int that reads 0 when
 * never set.
 */
package com.zx.taokesdk.core.bean;

import java.io.Serializable;

/*
 * 功能描述：设备信息
 */
public class TKDeviceConfigBean implements Serializable {
    private String channelId;
    private String imsi;
    private String imei;
    private String brand;
    private String model;
    private String vscode;
    /**
     * Unboxing getAppId into an int throws NullPointerException if appId was never set, so check
     * for null first.
     */
    private Integer appId;
    private int statusBarHeight;


    public String getChannelId() {
        return channelId;
    }

    public String getImsi() {
        return imsi;
    }

    public String getImei() {
        return imei;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getVscode() {
        return vscode;
    }

    public Integer getAppId() {
        return appId;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVscode(String vscode) {
        this.vscode = vscode;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}

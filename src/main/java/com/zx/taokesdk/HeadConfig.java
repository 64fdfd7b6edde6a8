package com.zx.taokesdk;

import androidx.annotation.ColorInt;

import java.io.Serializable;

/**
 * Serializable so it can travel as an Intent extra; a value of 0 in any color field means unset,
 * and readers then keep their own default color.
 */
public class HeadConfig implements Serializable {
    @ColorInt
    int bgColor;//头部背景颜色
    @ColorInt
    int textNormalColor;//普通字体颜色，如"返回"
    @ColorInt
    int textSelectColor;//选中字体颜色，如:文字高亮等
    boolean fullScreen;//页面是否Top状态栏重叠，true为状态栏透明，false为状态栏下方布局

    public HeadConfig() {
    }

    /**
     * Only the background is set; both text colors stay 0 and fullScreen stays false.
     */
    public HeadConfig(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Argument order is background, selected text, then normal text, which differs from the field
     * order.
     */
    public HeadConfig(@ColorInt int bgColor, @ColorInt int textSelectColor, @ColorInt int textNormalColor) {
        this.bgColor = bgColor;
        this.textSelectColor = textSelectColor;
        this.textNormalColor = textNormalColor;
    }

    public HeadConfig(@ColorInt int bgColor, @ColorInt int textSelectColor, @ColorInt int textNormalColor, boolean fullScreen) {
        this.bgColor = bgColor;
        this.textSelectColor = textSelectColor;
        this.textNormalColor = textNormalColor;
        this.fullScreen = fullScreen;
    }

    /**
     * 获取一级头布背景颜色
     * @return 值 {@link Color}
     */
    public @ColorInt int getBgColor() {
        return bgColor;
    }

    /**
     * 获取头部普通字体颜色
     * @return 值 {@link Color}
     */
    public @ColorInt int getTextNormalColor() {
        return textNormalColor;
    }

    /**
     * 获取头部选中字体颜色
     * @return 值 {@link Color}
     */
    public @ColorInt int getTextSelectColor() {
        return textSelectColor;
    }

    /**
     * 获取页面是否顶部状态栏重叠
     * @return true 重叠(状态栏透明)，false 不重叠(状态栏下方布局)
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 设置一级头部背景色
     * @param bgColor {@link Color}
     */
    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * 设置页面是否顶部状态栏重叠
     * @param fullScreen true 重叠(状态栏透明)，false 不重叠(状态栏下方布局)
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 设置头部普通字体颜色
     * @param textNormalColor {@link Color}
     */
    public void setTextNormalColor(@ColorInt int textNormalColor) {
        this.textNormalColor = textNormalColor;
    }

    /**
     * 设置头部选中字体颜色
     * @param textSelectColor {@link Color}
     */
    public void setTextSelectColor(@ColorInt int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }
}

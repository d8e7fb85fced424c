/*
 * Title-bar options kept as package-private fields that classes in the same package read directly,
 * set through chained setters that each store the value unchecked and return this. Every field is
 * a primitive or a String, so the whole object can travel by Java serialization.
 */
package com.elrotia.components.push.web;

import java.io.Serializable;

/**
 * How WebActivity draws its title bar. Colours named ...Color without Res are colour values
 * (-1 is white); titleBackgroundColor and titleLineColor are colour resources, and
 * titleBackgroundRes is a drawable resource or -1 for none.
 */
public class WebViewConfig implements Serializable {
    int titleBackgroundColor;
    /**
     * Starts at -1, so no drawable is used until setTitleBackgroundRes is given a resource id.
     */
    int titleBackgroundRes = -1;
    String backText;
    int backBtnRes;
    boolean showBackText;
    boolean showMoreBtn;
    boolean showTitleLine;
    /**
     * The only flag that defaults to true: the title bar shows unless setShowTitleView(false) is
     * called.
     */
    boolean showTitleView = true;
    /**
     * Both text colours start at -1 (white), unlike the other colour fields, which start at 0.
     */
    int backTextColor = -1;
    int titleTextColor = -1;
    boolean stateBarTextColorDark;
    int titleLineColor;
    boolean showBanner;

    /**
     * Calls can be strung together, e.g. new
     * WebViewConfig().setShowTitleLine(true).setTitleLineColor(res), which yields one configured
     * instance.
     */
    public WebViewConfig setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        return this;
    }

    public WebViewConfig setTitleBackgroundRes(int titleBackgroundRes) {
        this.titleBackgroundRes = titleBackgroundRes;
        return this;
    }

    public WebViewConfig setBackText(String backText) {
        this.backText = backText;
        return this;
    }

    public WebViewConfig setBackBtnRes(int backBtnRes) {
        this.backBtnRes = backBtnRes;
        return this;
    }

    public WebViewConfig setShowBackText(boolean showBackText) {
        this.showBackText = showBackText;
        return this;
    }

    public WebViewConfig setShowMoreBtn(boolean showMoreBtn) {
        this.showMoreBtn = showMoreBtn;
        return this;
    }

    public WebViewConfig setShowTitleLine(boolean showTitleLine) {
        this.showTitleLine = showTitleLine;
        return this;
    }

    public WebViewConfig setShowTitleView(boolean showTitleView) {
        this.showTitleView = showTitleView;
        return this;
    }

    public WebViewConfig setBackTextColor(int backTextColor) {
        this.backTextColor = backTextColor;
        return this;
    }

    public WebViewConfig setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public WebViewConfig setStateBarTextColorDark(boolean stateBarTextColorDark) {
        this.stateBarTextColorDark = stateBarTextColorDark;
        return this;
    }

    public WebViewConfig setTitleLineColor(int titleLineColor) {
        this.titleLineColor = titleLineColor;
        return this;
    }

    public WebViewConfig setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        return this;
    }
}

package io.current.organism.model.result;

import android.view.ViewGroup;

/** What an ad request asks for: the ad type (1 splash, 2 native, 4 reward video, 6 interstitial full), size, container, style. */
public class AdHolderParams {
    private int adType;
    private int width;
    private int height;
    private int adStyleType;
    private ViewGroup bannerContainer;
    private INativeAdRenderFactory cusStyleRenderFactory;
    private boolean full;
    private String entrance = "";

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public void setAdStyleType(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    /** Show this ad as it is, without comparing it with the high-eCPM pool. */
    public boolean getFull() {
        return full;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance == null ? "" : entrance;
    }
}

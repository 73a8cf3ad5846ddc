package io.current.organism.preload.proxy;

import android.app.Activity;

import io.current.organism.preload.interstitialfull.IAdInterstitialFullScreenListener;

/** Passes a cached interstitial-full ad's callbacks on to whoever asked for the ad last. */
public class InterstitialFullAdListenerProxy extends ActivityListenerProxy<IAdInterstitialFullScreenListener> implements IAdInterstitialFullScreenListener {

    public InterstitialFullAdListenerProxy(Activity activity, IAdInterstitialFullScreenListener listener) {
        super(activity, listener);
    }

    @Override
    public void onAdStartLoad() {
        if (listener != null) listener.onAdStartLoad();
    }

    @Override
    public void onAdLoad() {
        if (listener != null) listener.onAdLoad();
    }

    @Override
    public void onAdCached() {
        if (listener != null) listener.onAdCached();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onAdShowFail(int errCode, String errMsg) {
        if (listener != null) listener.onAdShowFail(errCode, errMsg);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        if (listener != null) listener.onAdClose();
    }

    @Override
    public void onAdComplete() {
        if (listener != null) listener.onAdComplete();
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
    }

    @Override
    public void onAdVideoError(int errCode, String errMsg) {
        if (listener != null) listener.onAdVideoError(errCode, errMsg);
    }

    @Override
    public void onRewardVerify(boolean result) {
        if (listener != null) listener.onRewardVerify(result);
    }

    @Override
    public void onAdStatus(int code, Object any) {
        if (listener != null) listener.onAdStatus(code, any);
    }

    @Override
    public void onAdError(int code, String errorMsg) {
        if (listener != null) listener.onAdError(code, errorMsg);
    }
}

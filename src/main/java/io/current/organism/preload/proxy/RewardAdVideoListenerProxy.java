package io.current.organism.preload.proxy;

import android.app.Activity;

import io.current.organism.preload.rewardvideo.IAdRewardVideoListener;

/** Passes a cached reward video's callbacks on to whoever asked for the video last. */
public class RewardAdVideoListenerProxy extends ActivityListenerProxy<IAdRewardVideoListener> implements IAdRewardVideoListener {

    public RewardAdVideoListenerProxy(Activity activity, IAdRewardVideoListener listener) {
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
    public void onVideoCached() {
        if (listener != null) listener.onVideoCached();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onAdVideoClick() {
        if (listener != null) listener.onAdVideoClick();
    }

    @Override
    public void onAdSkipped() {
        if (listener != null) listener.onAdSkipped();
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) listener.onVideoComplete();
    }

    @Override
    public void onAdClose() {
        if (listener != null) listener.onAdClose();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        if (listener != null) listener.onRewardVerify(rewardVerify);
    }

    @Override
    public void onAdStatus(int status, Object any) {
        if (listener != null) listener.onAdStatus(status, any);
    }

    @Override
    public void onAdError(int code, String errorMsg) {
        if (listener != null) listener.onAdError(code, errorMsg);
    }
}

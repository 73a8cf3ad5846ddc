package io.current.organism.preload.proxy;

import android.app.Activity;

import io.current.organism.preload.rewardvideo.IAdRewardVideoListener;

/** Passes a cached reward video's callbacks on to whoever asked for the video last. */
public class RewardAdVideoListenerProxy implements IAdRewardVideoListener {
    private Activity activity;
    private IAdRewardVideoListener listener;

    public RewardAdVideoListenerProxy(Activity activity, IAdRewardVideoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public IAdRewardVideoListener getListener() {
        return listener;
    }

    public void setListener(IAdRewardVideoListener listener) {
        this.listener = listener;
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

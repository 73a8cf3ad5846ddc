package io.current.organism.listener;

import io.current.organism.ErrorInfo;

/** An {@link IAdListener} that does nothing; callers override what they need. */
public class SimpleAdListener implements IAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onRewardVideoCached() {
    }
}

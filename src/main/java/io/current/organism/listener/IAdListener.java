package io.current.organism.listener;

import io.current.organism.ErrorInfo;

/** What an ad holder reports about one ad. */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onRewardFinish();

    void onRewardVideoCached();
}

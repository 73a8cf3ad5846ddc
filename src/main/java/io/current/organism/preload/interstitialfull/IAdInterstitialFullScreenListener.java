package io.current.organism.preload.interstitialfull;

/** What a preloaded interstitial-full ad reports to its caller. */
public interface IAdInterstitialFullScreenListener {
    void onAdStartLoad();

    void onAdLoad();

    void onAdCached();

    void onAdShow();

    void onAdShowFail(int errCode, String errMsg);

    void onAdClicked();

    void onAdClose();

    void onAdComplete();

    void onSkippedVideo();

    void onAdVideoError(int errCode, String errMsg);

    void onRewardVerify(boolean result);

    void onAdStatus(int code, Object any);

    void onAdError(int code, String errorMsg);
}

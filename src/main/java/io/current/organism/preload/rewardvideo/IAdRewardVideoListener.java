package io.current.organism.preload.rewardvideo;

/** What a (preloaded) reward video reports to its caller. */
public interface IAdRewardVideoListener {
    void onAdStartLoad();

    void onAdLoad();

    void onVideoCached();

    void onAdShow();

    void onAdVideoClick();

    void onAdSkipped();

    void onVideoComplete();

    void onAdClose();

    void onRewardVerify(boolean rewardVerify);

    void onAdStatus(int status, Object any);

    void onAdError(int code, String errorMsg);
}

package io.current.organism.preload.interstitialfull;

/** An {@link IAdInterstitialFullScreenListener} that does nothing; callers override what they need. */
public class SimpleInterstitialFullListener implements IAdInterstitialFullScreenListener {
    @Override
    public void onAdStartLoad() {
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdCached() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdShowFail(int errCode, String errMsg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdVideoError(int errCode, String errMsg) {
    }

    @Override
    public void onRewardVerify(boolean result) {
    }

    @Override
    public void onAdStatus(int code, Object any) {
    }

    @Override
    public void onAdError(int code, String errorMsg) {
    }
}

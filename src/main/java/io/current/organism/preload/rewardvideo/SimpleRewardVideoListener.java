package io.current.organism.preload.rewardvideo;

/** An {@link IAdRewardVideoListener} that does nothing; callers override what they need. */
public class SimpleRewardVideoListener implements IAdRewardVideoListener {
    @Override
    public void onAdStartLoad() {
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoClick() {
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
    }

    @Override
    public void onAdStatus(int status, Object any) {
    }

    @Override
    public void onAdError(int code, String errorMsg) {
    }
}

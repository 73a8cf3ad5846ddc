package io.current.organism.model;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** The extras of a reward callback: the server's verdict when the reward is not valid. */
public class RewardBundleModel {
    private final int serverErrorCode;
    private final String serverErrorMsg;

    public RewardBundleModel(Bundle extraInfo) {
        serverErrorCode = extraInfo == null ? 0 : extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
        serverErrorMsg = extraInfo == null ? null : extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    public int getServerErrorCode() {
        return serverErrorCode;
    }

    public String getServerErrorMsg() {
        return serverErrorMsg;
    }
}

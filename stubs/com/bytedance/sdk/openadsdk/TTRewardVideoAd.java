// Stand-in for the GroMore/Pangle SDK's TTRewardVideoAd: a full-screen placeholder video; when it ends the reward is verified, then it can be closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManagerStandIn;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.innobi.cleanpro.adstub.AdStandIn;

public class TTRewardVideoAd {

    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final MediationManagerStandIn manager;
    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        manager = new MediationManagerStandIn(slot.getCodeId(), false);
        rewardAmount = slot.getMediationAdSlot() == null ? 0 : slot.getMediationAdSlot().getRewardAmount();
        String name = slot.getMediationAdSlot() == null ? null : slot.getMediationAdSlot().getRewardName();
        rewardName = name == null ? "" : name;
    }

    public MediationRewardManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!manager.isReady()) {
            return;
        }
        manager.consume();
        AdStandIn.showFullScreen(activity, AdStandIn.COLOR_REWARD, true, new AdStandIn.FullScreenCallbacks() {
            @Override
            public void onShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onClick() {
                if (listener != null) listener.onAdVideoBarClick();
            }

            @Override
            public void onVideoComplete() {
                if (listener == null) return;
                listener.onVideoComplete();
                listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
                Bundle extra = new Bundle();
                extra.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
                extra.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
                extra.putFloat(REWARD_EXTRA_KEY_REWARD_AMOUNT, rewardAmount);
                extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
                listener.onRewardArrived(true, 0, extra);
            }

            @Override
            public void onSkip() {
                if (listener != null) listener.onSkippedVideo();
            }

            @Override
            public void onClose() {
                if (listener != null) listener.onAdClose();
            }
        });
    }
}

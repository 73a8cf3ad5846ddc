// Stand-in for the GroMore/Pangle SDK's TTFullScreenVideoAd: a full-screen placeholder whose close control works at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManagerStandIn;
import com.innobi.cleanpro.adstub.AdStandIn;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationManagerStandIn manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        manager = new MediationManagerStandIn(codeId, false);
    }

    public MediationFullScreenManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!manager.isReady()) {
            return;
        }
        manager.consume();
        AdStandIn.showFullScreen(activity, AdStandIn.COLOR_INTERSTITIAL, false, new AdStandIn.FullScreenCallbacks() {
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
                if (listener != null) listener.onVideoComplete();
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

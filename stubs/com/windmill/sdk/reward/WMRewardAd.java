// Stand-in for the ToBid/WindMill SDK's WMRewardAd: a full-screen placeholder video, rewarded when it ends, closable after that.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WMAdStandIn;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.List;

public class WMRewardAd {
    private final WMAdStandIn ad;
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        ad = new WMAdStandIn(request.getPlacementId());
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
        ad.sourceListener = listener;
    }

    public void loadAd() {
        ad.loadThen(() -> {
            if (listener != null) listener.onVideoAdLoadSuccess(ad.placementId);
        }, error -> {
            if (listener != null) listener.onVideoAdLoadError(error, ad.placementId);
        });
    }

    public boolean isReady() {
        return ad.ready;
    }

    public List<AdInfo> checkValidAdCaches() {
        return ad.validCaches();
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ad.ready) {
            return;
        }
        ad.ready = false;
        AdInfo info = ad.adInfo;
        AdStandIn.showFullScreen(activity, AdStandIn.COLOR_REWARD, true, new AdStandIn.FullScreenCallbacks() {
            @Override
            public void onShow() {
                if (listener != null) listener.onVideoAdPlayStart(info);
            }

            @Override
            public void onClick() {
                if (listener != null) listener.onVideoAdClicked(info);
            }

            @Override
            public void onVideoComplete() {
                if (listener == null) return;
                listener.onVideoAdPlayEnd(info);
                listener.onVideoRewarded(info, new WMRewardInfo(true));
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onClose() {
                if (listener != null) listener.onVideoAdClosed(info);
            }
        });
    }

    public void destroy() {
        ad.ready = false;
    }
}

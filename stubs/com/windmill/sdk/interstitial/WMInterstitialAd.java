// Stand-in for the ToBid/WindMill SDK's WMInterstitialAd: a full-screen placeholder whose close control works at once.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WMAdStandIn;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.List;

public class WMInterstitialAd {
    private final WMAdStandIn ad;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        ad = new WMAdStandIn(request.getPlacementId());
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
        ad.sourceListener = listener;
    }

    public void loadAd() {
        ad.loadThen(() -> {
            if (listener != null) listener.onInterstitialAdLoadSuccess(ad.placementId);
        }, error -> {
            if (listener != null) listener.onInterstitialAdLoadError(error, ad.placementId);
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
        AdStandIn.showFullScreen(activity, AdStandIn.COLOR_INTERSTITIAL, false, new AdStandIn.FullScreenCallbacks() {
            @Override
            public void onShow() {
                if (listener != null) listener.onInterstitialAdPlayStart(info);
            }

            @Override
            public void onClick() {
                if (listener != null) listener.onInterstitialAdClicked(info);
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) listener.onInterstitialAdPlayEnd(info);
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onClose() {
                if (listener != null) listener.onInterstitialAdClosed(info);
            }
        });
    }

    public void destroy() {
        ad.ready = false;
    }
}

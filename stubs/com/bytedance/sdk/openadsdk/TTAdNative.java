// Stand-in for the GroMore/Pangle SDK's TTAdNative: loads placeholder ads on the main thread, or fails when a test says so.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.innobi.cleanpro.adstub.AdStandIn;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        AdStandIn.post(() -> {
            if (AdStandIn.loadFails()) {
                listener.onSplashLoadFail(new CSJAdError(AdStandIn.failCode(), AdStandIn.failMessage()));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(slot.getCodeId());
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.loadFails()) {
                listener.onError(AdStandIn.failCode(), AdStandIn.failMessage());
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.loadFails()) {
                listener.onError(AdStandIn.failCode(), AdStandIn.failMessage());
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.loadFails()) {
                listener.onError(AdStandIn.failCode(), AdStandIn.failMessage());
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTFeedAd(context, slot.getCodeId()));
            }
            listener.onFeedAdLoad(ads);
        });
    }
}

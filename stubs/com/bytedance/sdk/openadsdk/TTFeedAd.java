// Stand-in for the GroMore/Pangle SDK's TTFeedAd: a native placeholder ad, self-rendered by the app (not an express ad).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManagerStandIn;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.innobi.cleanpro.adstub.AdStandIn;

public class TTFeedAd extends TTNativeAd {

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    private final Context context;
    private final MediationManagerStandIn manager;
    private MediationExpressRenderListener expressRenderListener;
    private VideoAdListener videoAdListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View adView;

    TTFeedAd(Context context, String codeId) {
        this.context = context;
        manager = new MediationManagerStandIn(codeId, false);
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        expressRenderListener = listener;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }

    /** The express view: a placeholder block. */
    public View getAdView() {
        if (adView == null) {
            adView = AdStandIn.placeholder(context, AdStandIn.COLOR_NATIVE, () -> {
                if (expressRenderListener != null) expressRenderListener.onAdClick();
            });
        }
        return adView;
    }

    public void render() {
        View view = getAdView();
        AdStandIn.post(() -> {
            if (expressRenderListener == null) return;
            expressRenderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
            AdStandIn.whenShown(view, () -> expressRenderListener.onAdShow());
        });
    }

    public void destroy() {
        manager.destroy();
        adView = null;
    }
}

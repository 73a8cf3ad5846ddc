// Stand-in for the ToBid/WindMill SDK's WMSplashAd: a placeholder splash shown once in its container, closing after 5 s or on skip.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WMAdStandIn;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

public class WMSplashAd {
    private final Activity activity;
    private final WMSplashAdListener listener;
    private final WMAdStandIn ad;
    private boolean closed;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.ad = new WMAdStandIn(request.getPlacementId());
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
        ad.sourceListener = listener;
    }

    /** Loads; once loaded, shows in the container unless the app has shown it from its load callback. */
    public void loadAdAndShow(ViewGroup container) {
        ad.loadThen(() -> {
            if (listener != null) listener.onSplashAdSuccessLoad(ad.placementId);
            showAd(container);
        }, error -> {
            if (listener != null) listener.onSplashAdFailToLoad(error, ad.placementId);
        });
    }

    public boolean isReady() {
        return ad.ready;
    }

    public List<AdInfo> checkValidAdCaches() {
        return ad.validCaches();
    }

    public void showAd(ViewGroup container) {
        if (!ad.ready || container == null) {
            return;
        }
        ad.ready = false;
        AdInfo info = ad.adInfo;
        FrameLayout splash = new FrameLayout(container.getContext());
        splash.addView(AdStandIn.placeholder(container.getContext(), AdStandIn.COLOR_SPLASH, () -> {
            if (listener != null) listener.onSplashAdClicked(info);
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splash.addView(AdStandIn.closeControl(container.getContext(), () -> close(container, splash, info)),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.END));
        container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdStandIn.post(() -> {
            if (listener != null) listener.onSplashAdSuccessPresent(info);
        });
        AdStandIn.postDelayed(() -> close(container, splash, info), AdStandIn.VIDEO_MS);
    }

    private void close(ViewGroup container, FrameLayout splash, AdInfo info) {
        if (closed) {
            return;
        }
        closed = true;
        container.removeView(splash);
        if (listener != null) listener.onSplashClosed(info, null);
    }

    public void destroy() {
        ad.ready = false;
    }
}

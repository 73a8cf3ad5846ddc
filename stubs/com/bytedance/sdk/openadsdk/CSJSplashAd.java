// Stand-in for the GroMore/Pangle SDK's CSJSplashAd: a placeholder splash with a skip control that closes after 5 s.
package com.bytedance.sdk.openadsdk;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManagerStandIn;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.innobi.cleanpro.adstub.AdStandIn;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType 1: skipped, 2: the countdown ran out. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationManagerStandIn manager;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(String codeId) {
        manager = new MediationManagerStandIn(codeId, false);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        return manager;
    }

    public void showSplashView(ViewGroup container) {
        if (!manager.isReady()) {
            return;
        }
        manager.consume();
        FrameLayout splash = new FrameLayout(container.getContext());
        splash.addView(AdStandIn.placeholder(container.getContext(), AdStandIn.COLOR_SPLASH, () -> {
            if (listener != null) listener.onSplashAdClick(this);
        }), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splash.addView(AdStandIn.closeControl(container.getContext(), () -> close(container, splash, 1)),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.END));
        container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdStandIn.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        AdStandIn.postDelayed(() -> close(container, splash, 2), AdStandIn.VIDEO_MS);
    }

    private void close(ViewGroup container, FrameLayout splash, int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        container.removeView(splash);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}

// Stand-in for the ToBid/WindMill SDK's WMNativeAdData: one placeholder native ad (self-rendered unless express).
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

public class WMNativeAdData {

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
        void onIdle();

        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    /** Ad pattern: one large image. */
    public static final int NATIVE_BIG_IMAGE_AD = 2;

    private final Context context;
    private final AdInfo adInfo;
    private boolean ready = true;
    private boolean exposed;
    private NativeAdInteractionListener interactionListener;
    private NativeADMediaListener mediaListener;
    private AppDownloadListener downloadListener;
    private DislikeInteractionCallback dislikeCallback;
    private View expressView;

    WMNativeAdData(Context context, AdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "AD";
    }

    public String getCTAText() {
        return "打开";
    }

    public int getAdPatternType() {
        return NATIVE_BIG_IMAGE_AD;
    }

    public int getInteractionType() {
        return 0;
    }

    public boolean isExpressAd() {
        return false;
    }

    public boolean isReady() {
        return ready;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setMediaListener(NativeADMediaListener listener) {
        mediaListener = listener;
    }

    public void setDownloadListener(AppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** Express ads: the placeholder is the view; its render success is reported. */
    public void render() {
        View view = getExpressAdView();
        AdStandIn.post(() -> {
            if (interactionListener != null) interactionListener.onADRenderSuccess(adInfo, view, view.getWidth(), view.getHeight());
        });
        exposeWhenShown(view);
    }

    public View getExpressAdView() {
        if (expressView == null) {
            expressView = AdStandIn.placeholder(context, AdStandIn.COLOR_NATIVE, this::click);
        }
        return expressView;
    }

    /** Self-rendered ads: the app's render makes the view, which goes into the container. */
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender<WMNativeAdData> render) {
        View view = render.createView(activity, getAdPatternType());
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view);
        exposeWhenShown(container);
    }

    /** Clicks on these views are reported as ad clicks. */
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> click());
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(x -> click());
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(x -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "", true);
                }
            });
        }
    }

    private void click() {
        if (interactionListener != null) interactionListener.onADClicked(adInfo);
    }

    private void exposeWhenShown(View view) {
        AdStandIn.whenShown(view, () -> {
            if (!exposed && interactionListener != null) {
                exposed = true;
                interactionListener.onADExposed(adInfo);
            }
        });
    }

    public void destroy() {
        ready = false;
    }
}

// Stand-in for the GroMore/Pangle SDK's TTNativeAd: a self-rendered placeholder ad (texts, interaction registration).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.innobi.cleanpro.adstub.AdStandIn;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private boolean shown;

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "AD";
    }

    public String getSource() {
        return "AD";
    }

    public String getButtonText() {
        return "打开";
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    public TTImage getIcon() {
        return new TTImage("");
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    /** Clicks on the click views and creative views are reported; the ad counts as shown once the container is on screen. */
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> directDownloadViews,
                                           AdInteractionListener listener, MediationViewBinder viewBinder) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked(v, this);
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onAdCreativeClick(v, this);
                });
            }
        }
        AdStandIn.whenShown(container, () -> {
            if (!shown && listener != null) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }
}

// Stand-in for the ToBid/WindMill SDK's WMNativeAd: loads placeholder native ads on the main thread.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WMAdStandIn;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final Activity activity;
    private final WMNativeAdRequest request;
    private final WMAdStandIn ad;
    private final List<WMNativeAdData> dataList = new ArrayList<>();

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
        this.ad = new WMAdStandIn(request.getPlacementId());
    }

    public void setAdSourceStatusListener(WMAdSourceStatusListener listener) {
        ad.sourceListener = listener;
    }

    public void loadAd(NativeAdLoadListener listener) {
        ad.loadThen(() -> {
            dataList.clear();
            for (int i = 0; i < Math.max(1, request.getAdCount()); i++) {
                dataList.add(new WMNativeAdData(activity, ad.adInfo));
            }
            if (listener != null) listener.onFeedAdLoad(ad.placementId);
        }, error -> {
            if (listener != null) listener.onError(error, ad.placementId);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return dataList;
    }

    public List<AdInfo> checkValidAdCaches() {
        return ad.validCaches();
    }

    public void destroy() {
        ad.ready = false;
        for (WMNativeAdData data : dataList) {
            data.destroy();
        }
    }
}

// Stand-in for the iQIYI SSP SDK's IQYNative: the listeners of its ad loads.
package com.mcto.sspsdk;

import java.util.List;

public interface IQYNative {

    interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(IQyBanner banner);
    }

    interface FullScreenAdListener {
        void onError(int code, String message);

        void onFullScreenAdLoad(IQyFullScreenAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<?> ads);
    }
}

// Stand-in for the iQIYI union SDK's QiClient: loads an ad of a partner network (none is reachable here).
package com.mcto.unionsdk;

public interface QiClient {

    /** Told of native ads of a partner network. */
    interface NativeAdListener {
        default void onError(int code, String message) {
        }

        default void onNativeAdLoad(java.util.List<QiAd> ads) {
        }
    }

    /** Told of a partner network's ad events. */
    interface AdListener {
    }

    void loadAd(QiSlot slot, NativeAdListener listener);
}

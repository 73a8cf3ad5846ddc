/*
 * Runnable that reports an unsupported ad-network type to a reward-video listener as an error.
 */
package ad.log.core;

import com.mcto.sspsdk.IQYNative;

public class UnsupportedAdTypeNotifier implements Runnable {
    public final IQYNative.RewardVideoAdListener listener;
    public final AdInfo2 adInfo;

    public UnsupportedAdTypeNotifier(AdEventDispatcher eventDispatcher, IQYNative.RewardVideoAdListener listener, AdInfo2 adInfo) {
        this.listener = listener;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Sends code 12 with an error built from the ad's type, code -999 and a fixed message;
        // both listener and adInfo must be non-null.
        listener.onError(12, ErrorFactory.create(adInfo.getAdType(), -999, "adn type not support!"));
    }
}

/*
 * Adapts a reward-video listener to the client's ad listener type. The constructor stores only the
 * listener and keeps none of the other arguments.
 */
package ad.log.core;

import com.mcto.sspsdk.IQYNative;
import com.mcto.unionsdk.QiClient;

public class RewardVideoAdListenerWrapper implements QiClient.AdListener {
    public final IQYNative.RewardVideoAdListener defaultPattern;

    public RewardVideoAdListenerWrapper(AdEventDispatcher eventDispatcher, AdInfo2 adInfo, IQYNative.RewardVideoAdListener listener, long delayForAdnAdInfoTimeout) {
        this.defaultPattern = listener;
    }
}

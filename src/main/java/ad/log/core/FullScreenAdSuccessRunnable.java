package ad.log.core;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyFullScreenAd;

/** Hands a loaded full-screen ad to the app's listener (on the player callback thread). */
public class FullScreenAdSuccessRunnable implements Runnable {
    private final IQYNative.FullScreenAdListener listener;
    private final IQyFullScreenAd ad;

    public FullScreenAdSuccessRunnable(IQYNative.FullScreenAdListener listener, IQyFullScreenAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        listener.onFullScreenAdLoad(ad);
    }
}

/*
 * Runnable that passes a list of loaded native ads to the holder's listener through
 * onNativeAdLoad, discarding any Throwable the call raises.
 */
package ad.log.core;

import java.util.List;

public class AdLoadNotifier implements Runnable {
    public final NativeAdLoader holder;
    public final List ads;

    public AdLoadNotifier(NativeAdLoader holder, List ads) {
        this.holder = holder;
        this.ads = ads;
    }

    @Override
    public void run() {
        try {
            holder.listener.onNativeAdLoad(ads);
        } catch (Throwable th) {
        }
    }
}

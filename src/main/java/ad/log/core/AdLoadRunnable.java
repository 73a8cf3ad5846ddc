/*
 * Runnable that, whenever run() is called, hands the listener's ad to the listener's callback
 * through onFullScreenAdLoad.
 */
package ad.log.core;

public class AdLoadRunnable implements Runnable {

    public final FullScreenAdLoader.AdLoadListener listener;

    public AdLoadRunnable(FullScreenAdLoader.AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.callback.onFullScreenAdLoad(listener.ad);
    }
}

package ad.log.core;

/** Tells the load's callback, on the player callback thread, that the material is there. */
public class AdLoadSuccessRunnable implements Runnable {
    private final AdCallback callback;

    public AdLoadSuccessRunnable(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}

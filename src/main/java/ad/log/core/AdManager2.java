/*
 * Keeps one shared manager that loads an ad through MAdHolder and shows it as soon as loading
 * completes. Each loadAd call builds fresh AdHolderParams and a new holder stored in adHolder. It
 * then wraps the holder's events in an anonymous SimpleAdListener, which forwards close, failure
 * and video-finish events to the registered Callback, or in the second overload to a
 * caller-supplied listener. The Callback is read when each event arrives, so it only has to be set
 * before the event fires. destroy releases whichever holders are set.
 */
package ad.log.core;

import android.app.Activity;

import androidx.annotation.Nullable;

import io.current.organism.listener.SimpleAdListener;
import io.current.organism.model.MAdHolder;
import io.current.organism.model.result.AdHolderParams;

import nu.vellania.catalyst.base.config.ConfigManager;

public class AdManager2 {

    /**
     * Public and filled lazily by getInstance; assigning it directly bypasses the synchronized
     * check there.
     */
    public static AdManager2 instance;
    /**
     * Replaced on every loadAd call; the listeners read it when an event arrives rather than
     * capturing it at load time.
     */
    public MAdHolder adHolder;
    public MAdHolder primaryHolder;

    /**
     * Callback for ad operations to notify the application of ad state changes
     */
    public Callback callback;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        instance = null;
    }

    /**
     * Static accessors that the anonymous listeners use to read the enclosing manager's fields.
     */
    public static Callback getCallback(AdManager2 manager) {
        return manager.callback;
    }

    public static MAdHolder getAdHolder(AdManager2 manager) {
        return manager.adHolder;
    }

    /**
     * Get the singleton instance of AdManager2
     * 
     * @return The instance of AdManager2
     */
    public static synchronized AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    /**
     * Checks the pay status, the new-version verification and the feature flag
     * @return true if any of them is set
     */
    public boolean isAdEnabled() {
        // Evaluated left to right with short-circuiting, so when PayStatus.isPaid() is true the
        // two later checks are not called.
        return PayStatus.isPaid() ||
                ConfigManager.isAppNewVerify() ||
                FeatureFlags.isEnabled();
    }

    /**
     * Load and display ad
     * 
     * @param activity The activity context
     * @param adid The ad ID
     * @param type The ad type
     */
    public void loadAd(final Activity activity, final String adid, int type) {
        // Each call makes a new holder here, so a later destroy reaches only the most recent one.
        adHolder = new MAdHolder();
        AdHolderParams params = new AdHolderParams();

        params.setAdType(type);
        adHolder.load(activity, adid, params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reads adHolder when loading finishes, so if loadAd ran again in between, the
                // newer holder is the one shown.
                getAdHolder(AdManager2.this).show(activity);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
                
                // The Callback is optional; with none set, this event goes no further than this
                // listener.
                if (getCallback(AdManager2.this) != null) {
                    getCallback(AdManager2.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(@Nullable String s) {
                super.onAdFailed(s);
                
                // A failure reaches the Callback as onAdError without the message s, since the
                // Callback method takes no parameter.
                if (getCallback(AdManager2.this) != null) {
                    getCallback(AdManager2.this).onAdError();
                }
                
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
                
                if (getCallback(AdManager2.this) != null) {
                    getCallback(AdManager2.this).onVideoFinish();
                }
            }
        });
    }

    /**
     * Load and display ad with custom listener
     * 
     * @param activity The activity context
     * @param adid The ad ID
     * @param type The ad type
     * @param entrance The entrance point
     * @param listener The ad listener
     */
    public void loadAd(final Activity activity, final String adid, int type,
                       String entrance, final SimpleAdListener listener) {
        // Same flow as the first overload, plus an entrance value on the params and forwarding to
        // the given listener instead of the Callback.
        adHolder = new MAdHolder();
        AdHolderParams params = new AdHolderParams();

        params.setAdType(type);
        params.setEntrance(entrance);

        // listener is used without a null check, so it must be non-null or each forwarded event
        // throws NullPointerException inside this callback.
        adHolder.load(activity, adid, params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                getAdHolder(AdManager2.this).show(activity);
                // The ad is shown before the listener hears onAdLoaded, so the listener runs with
                // the ad already on screen.
                listener.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdClosed();
            }

            @Override
            public void onAdFailed(@Nullable String s) {
                super.onAdFailed(s);
                listener.onAdFailed(s);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                listener.onAdShowed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                listener.onVideoFinish();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adid + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reward completion is forwarded only by this overload; Callback has no matching
            // method.
            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                listener.onRewardFinish();
            }
        });
    }

    /**
     * Interface for ad callback events
     */
    public interface Callback {
        /**
         * Called when an ad fails to load
         */
        void onAdError();
        
        /**
         * Called when an ad is closed
         */
        void onAdClosed();
        
        /**
         * Called when a video ad has finished playing
         */
        void onVideoFinish();
    }

    /**
     * Set callback for ad events
     * @param callback Callback to receive ad events
     */
    public void setCallback(Callback callback) {
        // Replaces any earlier callback, and because the listeners read it at event time, the new
        // one also receives events from ads already loading; null stops the forwarding.
        this.callback = callback;
    }

    /**
     * Destroy ad holders
     */
    public void destroy() {
        // Each holder is destroyed only if set, and both fields keep their references afterwards.
        if (primaryHolder != null) {
            primaryHolder.destroy();
        }
        if (adHolder != null) {
            adHolder.destroy();
        }
    }
}

package ad.log.core;

import android.app.Activity;
import android.view.ViewGroup;

import io.current.organism.listener.SimpleAdListener;

/** The app's ad loaders (banner, reward, full video): load by ad id, show, release. Each overrides what it offers. */
public abstract class AdLoaderBase {

    protected String tag = getClass().getSimpleName();
    protected String logTag = tag;

    public void loadAd(String adId, Activity activity, SimpleAdListener listener, ViewGroup container) {
    }

    public void loadRewardAd(String adId, Activity activity, SimpleAdListener listener, ViewGroup container) {
    }

    public void showAd(Activity activity) {
    }

    public void showRewardAd(Activity activity) {
    }

    public void releaseAd() {
    }

    public void destroyAd() {
    }
}

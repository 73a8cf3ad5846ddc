// Stand-in for an iQIYI SSP SDK internal that the loader copies in ad.log.core call: a loaded full-screen ad.
package ad.log.core;

import android.app.Activity;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.mcto.sspsdk.IQyFullScreenAd;

/** A loaded SSP full-screen ad: shows the stand-in's full-screen placeholder. */
public class FullScreenAd implements IQyFullScreenAd {
    public final int requestId;
    public final AdInfo2 adInfo;
    private boolean shown;
    private boolean closed;

    public FullScreenAd(int requestId, AdInfo2 adInfo) {
        this.requestId = requestId;
        this.adInfo = adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        AdStandIn.showFullScreen(activity, AdStandIn.COLOR_INTERSTITIAL, false, new AdStandIn.FullScreenCallbacks() {
            @Override
            public void onShow() {
                AdLogger.getInstance().log("show", adInfo.getCreativeId());
            }

            @Override
            public void onClick() {
                AdLogger.getInstance().log("click", adInfo.getCreativeId());
            }

            @Override
            public void onVideoComplete() {
                AdLogger.getInstance().log("complete", adInfo.getCreativeId());
            }

            @Override
            public void onSkip() {
                AdLogger.getInstance().log("skip", adInfo.getCreativeId());
            }

            @Override
            public void onClose() {
                closed = true;
            }
        });
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClosed() {
        return closed;
    }
}

// Stand-in for an iQIYI SSP SDK internal that the loader copies in ad.log.core call: the preparation of a full-screen ad.
package ad.log.core;

import android.content.Context;

import com.innobi.cleanpro.adstub.AdStandIn;

/** Prepares a full-screen SSP ad (at once: the stand-in has its material) and hands it to the callback. */
public class FullScreenAdTask {

    public FullScreenAdTask(int requestId, AdInfo2 adInfo, Context context, AdCallback callback) {
        if (AdStandIn.loadFails()) {
            callback.onError(AdStandIn.failCode(), AdStandIn.failMessage());
        } else {
            callback.onSuccess(new FullScreenAd(requestId, adInfo));
        }
    }
}

// Stand-in for an iQIYI SSP SDK internal that the loader copies in ad.log.core call: the material load of an ad.
package ad.log.core;

import android.content.Context;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.mcto.sspsdk.e.g.a_2;

/** Loads the material of a (not full-screen) SSP ad; tells the callback whether it is there. */
public class AdLoadTask {
    private final AdInfo2 adInfo;
    private final Context context;
    private final a_2 download;

    public AdLoadTask(AdInfo2 adInfo, Context context, a_2 download) {
        this.adInfo = adInfo;
        this.context = context;
        this.download = download;
    }

    public void load(AdCallback callback) {
        if (AdStandIn.loadFails()) {
            callback.onError(AdStandIn.failCode(), AdStandIn.failMessage());
        } else {
            callback.onSuccess(Boolean.TRUE);
        }
    }
}

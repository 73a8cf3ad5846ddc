// Stand-in for the iQIYI union SDK's QiAd: an ad of a partner network.
package com.mcto.unionsdk;

public interface QiAd {
    /** Told of clicks and shows of the ad. */
    interface InteractionListener {
    }
}

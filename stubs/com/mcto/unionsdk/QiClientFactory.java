// Stand-in for the iQIYI union SDK's QiClientFactory: the client of a partner network; without a network every load fails.
package com.mcto.unionsdk;

import android.content.Context;

import com.innobi.cleanpro.adstub.AdStandIn;

public final class QiClientFactory {

    private QiClientFactory() {
    }

    public static QiClient getQiClient(int platform, Context context) {
        return (slot, listener) -> AdStandIn.post(() -> listener.onError(-1, "partner network " + platform + " not reachable"));
    }
}

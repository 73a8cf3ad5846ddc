// Stand-in helper (not in the SDK): the state of one loaded WindMill placeholder ad.
package com.windmill.sdk;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WMAdStandIn {
    public final String placementId;
    public AdInfo adInfo;
    public boolean ready;
    public WMAdSourceStatusListener sourceListener;

    public WMAdStandIn(String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    /** Answers a load: false when loads fail. Tells the source listener as the SDK does. */
    public boolean load() {
        AdInfo source = new AdInfo(placementId, placementId, AdStandIn.ecpm(placementId));
        if (sourceListener != null) sourceListener.onAdSourceLoadStart(source);
        if (AdStandIn.loadFails()) {
            if (sourceListener != null) {
                sourceListener.onAdSourceLoadFailed(source, new WMAdapterError(AdStandIn.failCode(), AdStandIn.failMessage()));
            }
            return false;
        }
        adInfo = source;
        ready = true;
        if (sourceListener != null) sourceListener.onAdSourceLoadSuccess(source);
        return true;
    }

    /** Loads on the main thread, then runs loaded or hands failed the error. */
    public void loadThen(Runnable loaded, java.util.function.Consumer<WindMillError> failed) {
        AdStandIn.post(() -> {
            if (load()) {
                loaded.run();
            } else {
                failed.accept(error());
            }
        });
    }

    public WindMillError error() {
        return new WindMillError(AdStandIn.failCode(), AdStandIn.failMessage());
    }

    public List<AdInfo> validCaches() {
        return ready && adInfo != null ? new ArrayList<>(Collections.singletonList(adInfo)) : new ArrayList<>();
    }
}

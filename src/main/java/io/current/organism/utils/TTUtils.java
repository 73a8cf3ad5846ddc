package io.current.organism.utils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import io.current.organism.model.PreAdInfo;

/** Reads a GroMore ad's bid. */
public final class TTUtils {

    private TTUtils() {
    }

    /** The bid the ad would show with (eCPM, network, slot), logged; null when the SDK has none. */
    @Nullable
    public static PreAdInfo printShowInfo(@Nullable MediationBaseManager manager) {
        if (manager == null) {
            return null;
        }
        MediationAdEcpmInfo info = manager.getShowEcpm();
        if (info == null) {
            return null;
        }
        LogUtils.d(info.getSdkName() + " " + info.getSlotId() + " " + info.getEcpm());
        return new PreAdInfo(info.getEcpm(), info.getSdkName(), info.getSlotId());
    }
}

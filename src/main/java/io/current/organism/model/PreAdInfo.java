package io.current.organism.model;

import androidx.annotation.Nullable;

/** The bid of a loaded ad before it is shown. */
public class PreAdInfo {
    private String preEcpm;
    private String sdkName;
    private String slotId;

    public PreAdInfo(String preEcpm, String sdkName, String slotId) {
        this.preEcpm = preEcpm;
        this.sdkName = sdkName;
        this.slotId = slotId;
    }

    @Nullable
    public String getPreEcpm() {
        return preEcpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }
}

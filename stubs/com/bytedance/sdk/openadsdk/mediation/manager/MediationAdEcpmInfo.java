// Stand-in for the GroMore SDK's MediationAdEcpmInfo: the bid of one ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getSlotId();

    String getRequestId();

    String getEcpm();

    String getSegmentId();

    String getScenarioId();
}

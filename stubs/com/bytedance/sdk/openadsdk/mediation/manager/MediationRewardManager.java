// Stand-in for the GroMore SDK's MediationRewardManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager extends MediationBaseManager {
}

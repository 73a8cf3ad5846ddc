// Stand-in for the GroMore SDK's MediationFullScreenManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
}

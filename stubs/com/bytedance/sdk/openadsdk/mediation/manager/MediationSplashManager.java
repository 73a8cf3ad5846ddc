// Stand-in for the GroMore SDK's MediationSplashManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
}

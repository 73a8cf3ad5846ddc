// Stand-in for the GroMore SDK's MediationAdLoadInfo (a type only here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}

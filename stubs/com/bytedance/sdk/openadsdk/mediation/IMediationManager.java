// Stand-in for the GroMore SDK's mediation manager (TTAdSdk.getMediationManager()): user segment and preload.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.ArrayList;
import java.util.List;

public class IMediationManager {
    private MediationConfigUserInfoForSegment userInfo;
    private final List<IMediationPreloadRequestInfo> preloads = new ArrayList<>();

    public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
        this.userInfo = userInfo;
    }

    public MediationConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfo;
    }

    /** Without a network there is nothing to fetch ahead: the requests are only kept. */
    public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
        preloads.addAll(requests);
    }
}

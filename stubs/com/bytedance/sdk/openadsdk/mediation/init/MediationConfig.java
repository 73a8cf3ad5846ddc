// Stand-in for the GroMore SDK's MediationConfig: the mediation part of the init settings.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public class MediationConfig {
    private Map<String, Object> localExtra;
    private JSONObject customLocalConfig;
    private MediationConfigUserInfoForSegment userInfoForSegment;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setLocalExtra(Map<String, Object> localExtra) {
            config.localExtra = localExtra;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            config.customLocalConfig = customLocalConfig;
            return this;
        }

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}

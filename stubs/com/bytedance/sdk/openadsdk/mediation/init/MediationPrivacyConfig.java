// Stand-in for the GroMore SDK's MediationPrivacyConfig: an app subclasses it to hand its privacy answers.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public List<String> getCustomAppList() {
        return null;
    }
}

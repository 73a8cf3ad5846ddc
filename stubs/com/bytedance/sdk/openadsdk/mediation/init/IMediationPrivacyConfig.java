// Stand-in for the GroMore SDK's IMediationPrivacyConfig.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();
}

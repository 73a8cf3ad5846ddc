// Stand-in for the GroMore/Pangle SDK's TTAdConstant: the constants the app reads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;
    int IMAGE_MODE_LARGE_IMG = 3;
    int IMAGE_MODE_VIDEO = 5;
    int INTERACTION_TYPE_LANDING_PAGE = 3;
}

// Stand-in for an iQIYI SSP SDK internal: the ad types of a request.
package com.mcto.sspsdk.constant;

public enum c {
    BANNER, NATIVE, FULL_SCREEN, REWARD_VIDEO, SPLASH
}

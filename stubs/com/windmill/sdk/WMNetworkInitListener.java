// Stand-in for the ToBid/WindMill SDK's WMNetworkInitListener.
package com.windmill.sdk;

public interface WMNetworkInitListener {
    void onNetworkInitBefore(int platId, Object object);

    void onNetworkInitFailed(int platId, int errorCode, String message);

    void onNetworkInitSuccess(int platId);
}

// Stand-in for WifiUtils' ConnectionErrorCode (com.thanosfisherman.wifiutils, not on Maven Central).
package com.thanosfisherman.wifiutils.wifiConnect;

public enum ConnectionErrorCode {
    COULD_NOT_ENABLE_WIFI,
    COULD_NOT_SCAN,
    DID_NOT_FIND_NETWORK_BY_SCANNING,
    AUTHENTICATION_ERROR_OCCURRED,
    TIMEOUT_OCCURRED,
    USER_CANCELLED,
    COULD_NOT_CONNECT
}

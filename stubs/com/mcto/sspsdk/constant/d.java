// Stand-in for an iQIYI SSP SDK internal: how its landing page is shown.
package com.mcto.sspsdk.constant;

public enum d {
    FULL_WEBVIEW, HALF_WEBVIEW
}

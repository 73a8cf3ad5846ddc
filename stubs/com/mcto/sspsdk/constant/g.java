// Stand-in for an iQIYI SSP SDK internal: the keys of an ad event's arguments.
package com.mcto.sspsdk.constant;

public enum g {
    KEY_DOWNLOAD_TYPE
}

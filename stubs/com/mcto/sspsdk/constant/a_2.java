// Stand-in for an iQIYI SSP SDK internal: the ad events it reports.
package com.mcto.sspsdk.constant;

public enum a_2 {
    AD_EVENT_DOWNLOAD
}

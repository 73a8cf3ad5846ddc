// Stand-in for an iQIYI SSP SDK internal: the material (video/image) download of one ad.
package com.mcto.sspsdk.e.g;

import ad.log.core.AdInfo2;

public class a_2 {
    public final AdInfo2 adInfo;

    public a_2(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }
}

// Stand-in for the iQIYI SSP SDK's IQyFullScreenAd: a loaded full-screen ad.
package com.mcto.sspsdk;

import android.app.Activity;

public interface IQyFullScreenAd {
    void showAd(Activity activity);
}

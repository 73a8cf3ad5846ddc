// Stand-in for the iQIYI SSP SDK's IQyBanner: a loaded banner ad.
package com.mcto.sspsdk;

import android.view.View;

public interface IQyBanner {
    View getBannerView();
}

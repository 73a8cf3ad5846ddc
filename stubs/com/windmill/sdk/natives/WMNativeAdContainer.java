// Stand-in for the ToBid/WindMill SDK's WMNativeAdContainer: the frame a self-rendered native ad is put in.
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}

// Stand-in for an iQIYI SSP SDK internal that the loader copies in ad.log.core call: a loaded banner.
package ad.log.core;

import android.content.Context;
import android.view.View;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.QyAdSlot;

/** A loaded SSP banner: its view (the stand-in's placeholder). */
public class BannerAd implements IQyBanner {
    public final View adView;
    public final AdInfo2 adInfo;
    public final QyAdSlot adSlot;

    public BannerAd(Context context, AdInfo2 adInfo, QyAdSlot adSlot) {
        this.adInfo = adInfo;
        this.adSlot = adSlot;
        this.adView = AdStandIn.placeholder(context, AdStandIn.COLOR_NATIVE, null);
    }

    @Override
    public View getBannerView() {
        return adView;
    }
}

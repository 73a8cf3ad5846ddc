/*
 * Loads a banner ad for a slot and reports the result to an IQYNative.BannerAdListener. It builds
 * a banner-type AdRequest whose listener inspects the response. With no ads it reports error 5. If
 * the first ad is a union ad, loading is handed to a QiClient for that ad's platform; otherwise
 * the ad is wrapped in a BannerAd that is delivered, or error 4 is reported. Exceptions while
 * handling the response become error 2, and request errors are forwarded unchanged.
 */
package ad.log.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.constant.c;
import com.mcto.unionsdk.QiClient;
import com.mcto.unionsdk.QiClientFactory;
import com.mcto.unionsdk.QiSlot;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SspBannerAdLoader {


    public static void loadBannerAd(final Context context, final QyAdSlot adSlot,
                                    final IQYNative.BannerAdListener listener) {
        AdRequest.Builder builder =
                AdRequest.newBuilder();
        builder.setAdType(c.BANNER);
        builder.setEnabled(true);
        builder.setAdSlot(adSlot);
        builder.setListener(new AdLoadListener() {
            @Override
            public void onSuccess(@NonNull AdResponse adResponse) {
                List<AdInfo2> adCards = null;
                try {
                    adCards = adResponse.getAdList();
                    if (adCards == null || adCards.size() <= 0) {
                        listener.onError(5, "has empty ad.");
                        return;
                    }

                    // Only the first ad is used; any further ads in the response are ignored.
                    AdInfo2 adInfo2 = adCards.get(0);
                    if (adInfo2.isUnionAd()) {
                        final long timeTemp = System.currentTimeMillis();
                        QiClient qiClient = QiClientFactory.getQiClient(adInfo2.getUnionPlatform(), context);
                        QiClient.NativeAdListener nativeAdListener = new QiClient.NativeAdListener() {

                        };
                        // The slot asks for exactly one ad, using the union code id and token from
                        // the response; AdTypeResolver picks the ad type from both the slot's code
                        // id and the union code id.
                        QiSlot qiSlot = new QiSlot.Builder()
                                .codeId(adInfo2.getUnionCodeId())
                                .count(1)
                                .adType(AdTypeResolver
                                        .getInstance()
                                        .resolveAdType(adSlot.getCodeId(), adInfo2.getUnionCodeId(), 2))
                                .token(adInfo2.getUnionToken()).build();
                        qiClient.loadAd(qiSlot, nativeAdListener);
                    } else {
                        BannerAd bannerView = new BannerAd(context, adInfo2, adSlot);
                        // A BannerAd whose adView is still null counts as a view creation failure,
                        // so error 4 is reported instead of delivering it.
                        if (bannerView.adView != null) {
                            listener.onBannerAdLoad(bannerView);
                        } else {
                            listener.onError(4, "create ad view error.");
                        }

                    }
                } catch (Exception e) {
                    // The try also covers the caller's onBannerAdLoad and onError calls, so an
                    // exception thrown by them is logged here and reported again as error 2.
                    AdLog.e("ssp_Banner", "getBannerAd onSuccess: ", e);
                    // e.getMessage() may be null, so the listener can receive a null message.
                    listener.onError(2, e.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMessage) {
                try {
                    // If the caller's listener throws, the Throwable is only logged and does not
                    // escape this callback.
                    listener.onError(errorCode, errorMessage);
                } catch (Throwable th) {
                    AdLog.e("ssp_Banner", "onError: ", th);
                }
            }
        });

        // The request is built only after the listener is set, so the callbacks above are attached
        // before loading starts.
        builder.build().load();
    }
}

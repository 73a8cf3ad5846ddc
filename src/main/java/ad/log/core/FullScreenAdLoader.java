package ad.log.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyFullScreenAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.e.g.a_2;

public class FullScreenAdLoader {

    public static void loadAd(@NonNull QyAdSlot adSlot,
                              @NonNull AdResponse adResponse, Context context,
                              @NonNull IQYNative.FullScreenAdListener listener) {
        AdInfo2 adInfo = (AdInfo2) adResponse.getValueList().get(0);
        if (adInfo.isFullScreen()) {
            if (context instanceof Activity) {
                int requestId = NativeAdManager.getInstance().createRequest(adSlot.getCodeId(),
                        adInfo.getAdType(), 2);
                new FullScreenAdTask(requestId, adInfo, context, new AdCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        final IQyFullScreenAd ad = (IQyFullScreenAd) data;
                        ThreadHolder.getPlayerCallbackThread().post(
                                new FullScreenAdSuccessRunnable(listener, ad));
                    }

                    @Override
                    public void onError(final int error, final String desc) {
                        ThreadHolder.getPlayerCallbackThread().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(error, desc);
                            }
                        });
                    }
                });
            } else {
                throw new IllegalArgumentException("For full-screen ads, " +
                        "when calling QyClient.createAdNative to get IQYNative, the context parameter needs to use activity");
            }
        } else {
            AdLoadTask task = new AdLoadTask(adInfo, context, new a_2(adInfo));
            task.load(new AdCallback() {

                @Override
                public void onSuccess(Object data) {
                    Boolean result = (Boolean) data;
                    ThreadHolder.getPlayerCallbackThread().post(new AdLoadSuccessRunnable(this));
                }

                @Override
                public void onError(final int error, final String desc) {
                    ThreadHolder.getPlayerCallbackThread().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error, desc);
                        }
                    });
                }
            });
        }
    }

    /** A loaded full-screen ad and the listener it goes to. */
    public static class AdLoadListener {
        public final IQYNative.FullScreenAdListener callback;
        public final IQyFullScreenAd ad;

        public AdLoadListener(IQYNative.FullScreenAdListener callback, IQyFullScreenAd ad) {
            this.callback = callback;
            this.ad = ad;
        }
    }
}

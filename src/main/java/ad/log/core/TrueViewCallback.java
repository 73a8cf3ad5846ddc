/*
 * Forwards an ad load result to QyTrueViewActivity.a, together with the stored activity and
 * position. It passes the first ad on success, or null when the response has no ads or loading
 * fails.
 */
package ad.log.core;

import androidx.annotation.NonNull;

import com.mcto.sspsdk.ssp.activity.QyTrueViewActivity;

import java.util.List;

public class TrueViewCallback implements AdLoadListener {
    public final QyTrueViewActivity activity;
    public final int position;

    public TrueViewCallback(QyTrueViewActivity trueViewActivity, int position) {
        this.activity = trueViewActivity;
        this.position = position;
    }

    @Override
    public void onAdsLoaded(@NonNull AdResponse adResponse) {
        List<AdInfo2> ads = adResponse.getAds();
        // A null list and an empty list are both treated as no ad and produce a null argument.
        if (ads == null || ads.size() == 0) {
            QyTrueViewActivity.a(activity, null, position);
        } else {
            QyTrueViewActivity.a(activity, adResponse.getAds().get(0), position);
        }
    }

    @Override
    public void onError(int errorCode, @NonNull String errorMessage) {
        QyTrueViewActivity.a(activity, null, position);
    }
}

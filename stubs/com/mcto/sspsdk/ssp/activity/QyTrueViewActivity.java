// Stand-in for the iQIYI SSP SDK's TrueView activity: receives the ad loaded for each of its positions.
package com.mcto.sspsdk.ssp.activity;

import android.app.Activity;
import android.util.SparseArray;

import ad.log.core.AdInfo2;

public class QyTrueViewActivity extends Activity {
    private final SparseArray<AdInfo2> ads = new SparseArray<>();

    /** The ad for a position, or null when none came. */
    public static void a(QyTrueViewActivity activity, AdInfo2 ad, int position) {
        if (ad == null) {
            activity.ads.remove(position);
        } else {
            activity.ads.put(position, ad);
        }
    }

    public AdInfo2 getAd(int position) {
        return ads.get(position);
    }
}

/*
 * Adds a close control on top of the base native ad binding: once the shared views are filled, a
 * visible close button removes the ad container and notifies the ad's listener.
 */
package io.current.organism.model.result;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import io.current.organism.listener.IAdListener;
import io.current.organism.utils.ViewUtils;

public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Activity context, ViewGroup viewById) {
        super(context, viewById);
    }

    @Override
    public void setNativeDate(CSJNativeAd nativeAd) {
        super.setNativeDate(nativeAd);
        View closeBtn = getCloseBtn();
        if (nativeAd != null && closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
            // The lambda captures this ad, so binding a later ad replaces the listener with one
            // for the new ad.
            closeBtn.setOnClickListener(v -> closeAd(nativeAd, v));
        }
    }

    private void closeAd(final CSJNativeAd nativeAd, View v) {
        ViewUtils.removeParent(mAdContainer);

        IAdListener callback = nativeAd.getAdListener();
        if (callback != null) {
            callback.onAdClosed();
        }
    }


}

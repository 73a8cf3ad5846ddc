package io.current.organism.model.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A style of native ad: its layout and the views the ad's texts and images go into (null where the style has none). */
public interface INativeAdRender {
    Context getContext();

    <T extends ViewGroup> T getAdContainer();

    void setNativeDate(CSJNativeAd nativeAd);

    int getAdContainerLayout();

    TextView getTitleTV();

    TextView getBtnTv();

    TextView getDescTV();

    TextView getSourceTV();

    FrameLayout getMediaView();

    ImageView getBannerIV();

    ImageView getIconIV();

    ImageView getDislikeIV();

    Button getCreativeButton();

    ViewGroup getBannerContainer();

    View getAdTagIV();

    View getCloseBtn();
}

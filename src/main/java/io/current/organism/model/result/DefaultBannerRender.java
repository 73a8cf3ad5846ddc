package io.current.organism.model.result;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTImage;

import io.current.organism.utils.ImageLoaderUtils;

import java.util.List;

/** Loads the ad's first image into the style's banner image view. */
public class DefaultBannerRender implements IBannerRender {
    private final ImageView bannerView;

    public DefaultBannerRender(ImageView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void render(Context context, CSJNativeAd nativeAd) {
        List<TTImage> images = nativeAd.getImageUrlList();
        if (images == null || images.isEmpty() || images.get(0) == null) {
            return;
        }
        ImageLoaderUtils.loadImageOrGif(context, bannerView, images.get(0).getImageUrl());
        bannerView.setVisibility(View.VISIBLE);
    }
}

package io.current.organism.model.result;

import android.content.Context;

/** Puts a native ad's main image into its view. */
public interface IBannerRender {
    void render(Context context, CSJNativeAd nativeAd);
}

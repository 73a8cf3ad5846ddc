package io.current.organism.model.result;

import android.content.Context;
import android.view.ViewGroup;

/** Makes the render (custom style) of a loaded native ad. */
public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(Context context, ViewGroup parent, CSJNativeAd nativeAd);
}

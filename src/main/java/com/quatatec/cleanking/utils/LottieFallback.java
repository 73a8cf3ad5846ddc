package com.quatatec.cleanking.utils;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

/**
 * The clean animations name their Lottie files with hidden strings, which find no asset. Instead of Lottie's
 * default (throwing), a view given here plays a plain placeholder animation, so its end listeners still run.
 */
public final class LottieFallback {

    public static final String PLACEHOLDER = "lottie/placeholder.json";

    private static LottieComposition placeholder;

    private LottieFallback() {
    }

    private static synchronized LottieComposition placeholder(Context context) {
        if (placeholder == null) {
            placeholder = LottieCompositionFactory.fromAssetSync(context, PLACEHOLDER).getValue();
        }
        return placeholder;
    }

    public static void apply(LottieAnimationView... views) {
        for (LottieAnimationView view : views) {
            // each load of a missing name fails on its own, not through another view's pending load
            view.setCacheComposition(false);
            view.setFailureListener(error -> {
                LottieComposition composition = placeholder(view.getContext());
                // one failure can be reported twice (when it is seen and when the load ends): set it once
                if (composition != null && view.getComposition() != composition) {
                    view.setComposition(composition);
                }
            });
        }
    }
}

package ad.log.core;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/** Told when a LottieAnimationView has its animation. */
public interface CompositionLoadedListener extends LottieOnCompositionLoadedListener {
}

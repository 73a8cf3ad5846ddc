package ad.log.core;

import com.airbnb.lottie.LottieListener;

/** Told the result of an animation task. */
public interface ResultListener<T> extends LottieListener<T> {
}

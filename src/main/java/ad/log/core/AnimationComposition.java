package ad.log.core;

import com.airbnb.lottie.LottieComposition;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** A parsed Lottie animation, as the app's animation loaders hand it to a LottieAnimationView. */
public class AnimationComposition extends LottieComposition {

    /** The same animation as Lottie parsed it. */
    static AnimationComposition of(LottieComposition parsed) {
        AnimationComposition composition = new AnimationComposition();
        try {
            for (Field field : LottieComposition.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(composition, field.get(parsed));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return composition;
    }
}

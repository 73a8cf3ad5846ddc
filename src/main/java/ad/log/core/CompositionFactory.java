package ad.log.core;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.zip.ZipInputStream;

/** Parses Lottie animations (from the assets, from a zip) into {@link AnimationComposition}s. */
public final class CompositionFactory {

    private CompositionFactory() {
    }

    public static AnimationResult<AnimationComposition> fromAssetSync(Context context, String fileName) {
        return convert(LottieCompositionFactory.fromAssetSync(context, fileName));
    }

    public static LottieTask<AnimationComposition> fromZipStream(ZipInputStream inputStream, String cacheKey) {
        return new LottieTask<>(() -> {
            AnimationResult<AnimationComposition> result = convert(LottieCompositionFactory.fromZipStreamSync(inputStream, cacheKey));
            return result.getValue() != null ? new LottieResult<>(result.getValue()) : new LottieResult<>(result.getException());
        });
    }

    private static AnimationResult<AnimationComposition> convert(LottieResult<LottieComposition> result) {
        LottieComposition value = result.getValue();
        return new AnimationResult<>(value == null ? null : AnimationComposition.of(value), result.getException());
    }
}

/*
 * Chooses how to show an image or animation URL, resource or asset in a view: Lottie's own loaders
 * for animations, and Glide requests for bitmaps and GIFs. A Lottie URL takes precedence over a
 * plain image URL; an Integer is treated as a resource ID; otherwise the lower-cased URL's ending,
 * compared with three decoded suffix constants, selects the path. Glide loads go through
 * loadImageOrGif, which first checks that a context's activity has not been destroyed. Looping
 * playback is used throughout.
 */
package io.current.organism.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import ad.log.core.AnimationComposition;
import ad.log.core.AnimationResult;
import ad.log.core.ByteStringDecoder;
import ad.log.core.CacheStrategy;
import ad.log.core.CompositionFactory;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import ad.log.core.GlideRequests;
import com.bumptech.glide.request.RequestOptions;
import ad.log.core.ImageRequestBuilder;
import ad.log.core.ImageRequestListener;
import ad.log.core.ImageTarget;
import com.airbnb.lottie.LottieListener;

public class ImageLoaderUtils {
    /**
     * Decoded once when the class loads; each is compared with endsWith against the lower-cased
     * URL.
     */
    private static final String TYPE_ENDING_JSON = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TYPE_ENDING_GIF = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TYPE_ENDING_ZIP = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reports the outcome of autoLoadImageJson: success when the animation or image is ready,
     * error when the Glide load fails.
     */
    public interface SimpleImageLoaderListener {
        void success();

        void error();
    }

    public static void autoLoadImageJson(LottieAnimationView lottieAnimationView, String lottieImgUrl, String imgUrl) {
        autoLoadImageJson(lottieAnimationView, lottieImgUrl, imgUrl, null);
    }

    /**
     * A non-empty lottieImgUrl wins. For example, lottieImgUrl "" with imgUrl set falls through to
     * the Glide branch, which loads imgUrl at IMMEDIATE priority into the same view.
     */
    public static void autoLoadImageJson(final LottieAnimationView lottieAnimationView, String lottieImgUrl, String imgUrl, final SimpleImageLoaderListener listener) {
        if (!TextUtils.isEmpty(lottieImgUrl)) {
            // Success is signalled when the composition finishes loading; a null listener simply
            // drops the notification.
            loadImageJson(lottieAnimationView, lottieImgUrl, composition -> {
                if (listener != null) {
                    listener.success();
                }
            }, new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    if (listener != null) {
                        listener.error();
                    }
                }
            });
        } else {
            // The cast exposes setListener, which the Glide request type returned by priority() is
            // used through here.
            ImageRequestBuilder imgReq = (ImageRequestBuilder) GlideRequests.with(lottieAnimationView.getContext()).load(imgUrl).priority(Priority.IMMEDIATE);
            imgReq.setListener(new ImageRequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, ImageTarget<Drawable> target, boolean b) {
                    if (listener != null) {
                        listener.error();
                    }
                    // Returning false leaves Glide to do its normal failure handling on the target
                    // instead of treating the failure as consumed.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, ImageTarget<Drawable> target, DataSource dataSource, boolean b) {
                    if (listener != null) {
                        listener.success();
                    }
                    // Returning false lets Glide still set the drawable into the view after the
                    // listener runs.
                    return false;
                }
            });
            imgReq.into(lottieAnimationView);
        }
    }

    public static void loadImageDrawableOrJsonFromAsset(Context context, LottieAnimationView lottieAnimationView, Object pic) {
        // Defaults to looping the asset animation forever.
        loadImageDrawableOrJsonFromAsset(context, lottieAnimationView, pic, true);
    }

    public static void loadImageDrawableOrJsonFromAsset(Context context, LottieAnimationView lottieAnimationView, Object pic, boolean isRepeat) {
        try {
            // An Integer is handed to Glide as a resource ID. Anything else is read through
            // toString() as an asset path, so a null pic throws inside the try and is only
            // printed.
            if (pic instanceof Integer) {
                GlideRequests.with(context).loadResource(pic).into(lottieAnimationView);
            } else {
                String jsonUrl = pic.toString();
                if (!TextUtils.isEmpty(jsonUrl) && lottieAnimationView != null) {
                    // The composition is parsed right away on the calling thread, before the view
                    // is updated.
                    AnimationResult<AnimationComposition> result = CompositionFactory.fromAssetSync(context, jsonUrl);
                    if (isRepeat) {
                        // -1 is Lottie's infinite repeat; when isRepeat is false the view keeps
                        // whatever repeat count it already had.
                        lottieAnimationView.setRepeatCount(-1);
                    }
                    lottieAnimationView.setComposition(result.getValue());
                    lottieAnimationView.playAnimation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageJson(LottieAnimationView lottieAnimationView, String lottieImgUrl) {
        loadImageJson(lottieAnimationView, lottieImgUrl, null, null);
    }

    /**
     * Does nothing for an empty URL or a null view; otherwise the view fetches the URL itself and
     * plays it in a loop.
     */
    public static void loadImageJson(LottieAnimationView lottieAnimationView, String lottieImgUrl, LottieOnCompositionLoadedListener loadedListener, LottieListener<Throwable> failureListener) {
        if (!TextUtils.isEmpty(lottieImgUrl) && lottieAnimationView != null) {
            lottieAnimationView.setAnimationFromUrl(lottieImgUrl);
            if (loadedListener != null) {
                // Only the loaded listener is registered on the view here.
                lottieAnimationView.addLottieOnCompositionLoadedListener(loadedListener);
            }
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Runs the download on a global worker thread so the network call stays off the caller's
     * thread. It acts only on a 200 response with no error stream, and the reported content type
     * picks between parsing the body as a zip and letting the view fetch the URL itself.
     */
    private static void setAnimationFromZipUrl(final LottieAnimationView imageView, final String zipUrl) {
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(zipUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    if (connection.getErrorStream() == null && connection.getResponseCode() == 200) {
                        String contentType = connection.getContentType();
                        if (contentType.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            InputStream inputStream = connection.getInputStream();
                            final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            // The zip stream is handed to the parser, so the streams and
                            // connection are closed only in the result callback, after the
                            // composition has been read from them.
                            CompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<AnimationComposition>() {
                                @Override
                                public void onResult(AnimationComposition composition) {
                                    imageView.setComposition(composition);
                                    imageView.setRepeatCount(-1);
                                    imageView.playAnimation();
                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // For this content type the open connection is not read; the view
                            // downloads the URL again on its own and the connection is then
                            // released.
                            imageView.setAnimationFromUrl(zipUrl);
                            imageView.setRepeatCount(-1);
                            imageView.playAnimation();
                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns before starting Glide when the context is null or a destroyed Activity, since Glide
     * rejects loads for destroyed activities. Empty URLs and null views are ignored.
     */
    public static void loadImageOrGif(Context context, ImageView imageView, String imgUrl) {
        if (checkActivityIsDestroy(context)) {
            return;
        }
        if (!TextUtils.isEmpty(imgUrl) && imageView != null) {
            if (imgUrl.toLowerCase().endsWith(TYPE_ENDING_GIF)) {
                // URLs ending in the GIF suffix get the GIF_CACHE disk strategy; everything else
                // uses Glide's defaults.
                RequestOptions imgRequestOptions = new RequestOptions().diskCacheStrategy(CacheStrategy.GIF_CACHE);
                GlideRequests.with(context).load(imgUrl).apply(imgRequestOptions).into(imageView);
            } else {
                GlideRequests.with(context).load(imgUrl).into(imageView);
            }
        }
    }

    public static void loadImageOrGifWithError(Context context, ImageView imageView, String imgUrl, int resId) {
        if (!TextUtils.isEmpty(imgUrl) && imageView != null) {
            if (imgUrl.toLowerCase().endsWith(TYPE_ENDING_GIF)) {
                RequestOptions imgRequestOptions = new RequestOptions().diskCacheStrategy(CacheStrategy.GIF_CACHE);
                GlideRequests.with(context).load(imgUrl).apply(imgRequestOptions).into(imageView);
            } else {
                // resId serves as both placeholder and error image, but only on the non-GIF
                // branch; GIF URLs get no fallback image.
                RequestOptions imgRequestOptions = new RequestOptions().placeholder(resId).error(resId);
                GlideRequests.with(context).load(imgUrl).apply(imgRequestOptions).into(imageView);
            }
        }
    }

    /**
     * Integer input is loaded as a resource and returns early. JSON and ZIP endings both go to
     * Lottie's URL loader and loop, and any other URL goes through loadImageOrGif, which repeats
     * the destroy check. A null img with a live context throws at toString(), because nothing here
     * catches it.
     */
    public static void loadImageOrGifOrJson(Context context, LottieAnimationView imageView, Object img) {
        if (checkActivityIsDestroy(context)) {
            return;
        }
        if (img instanceof Integer) {
            GlideRequests.with(context).loadResource(img).into(imageView);
            return;
        }
        String imgUrl = img.toString();
        if (!TextUtils.isEmpty(imgUrl) && imageView != null) {
            if (imgUrl.toLowerCase().endsWith(TYPE_ENDING_JSON)) {
                imageView.setAnimationFromUrl(imgUrl);
                imageView.setRepeatCount(-1);
                imageView.playAnimation();
            } else if (imgUrl.toLowerCase().endsWith(TYPE_ENDING_ZIP)) {
                imageView.setAnimationFromUrl(imgUrl);
                imageView.setRepeatCount(-1);
                imageView.playAnimation();
            } else {
                loadImageOrGif(context, imageView, imgUrl);
            }
        }
    }

    /**
     * A null context counts as destroyed. Non-Activity contexts, such as the application context,
     * always count as alive.
     */
    private static boolean checkActivityIsDestroy(Context activity) {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return ((Activity) activity).isDestroyed();
        }
        return false;
    }
}

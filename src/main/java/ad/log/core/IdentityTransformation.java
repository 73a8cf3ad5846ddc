package ad.log.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A simple {@link Transformation} that returns the resource
 * passed as defined by the method.
 *
 * @param <T> The type of the resource decoded.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * One shared instance for every T; the unchecked cast is sound because transform never inspects
   * T.
   */
  public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

  @SuppressWarnings({"unchecked", "WeakerAccess"})
  @NonNull
  public static <T> IdentityTransformation<T> getIdentity() {
    return (IdentityTransformation<T>) IDENTITY;
  }

  @NonNull
  @Override
  public Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    // Same resource object back; context and target sizes are ignored.
    return resource;
  }

  /**
   * Digest left unchanged.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}

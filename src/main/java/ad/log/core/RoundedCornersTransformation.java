/*
 * Rounds a bitmap's corners by one fixed radius as an image-loading transformation. Equality, hash
 * and disk cache key all come from that radius, so two instances with the same radius count as the
 * same transformation.
 */
package ad.log.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BaseTransformation {

    public static final byte[] ID =
            "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);

    /**
     * Fixed at construction, where the constructor checks that it is greater than 0.
     */
    public final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        Preconditions2.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);

        // Four big-endian bytes of the radius follow the ID, so radius 16 adds 00 00 00 10 and
        // each radius gives a distinct key.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return roundingRadius == other.roundingRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtil.combine(-569625254, HashUtil.hashOf(roundingRadius));
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }
}

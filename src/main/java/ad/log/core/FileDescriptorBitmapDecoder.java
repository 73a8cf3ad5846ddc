/*
 * Decodes a Bitmap from a ParcelFileDescriptor by forwarding both the handles check and the decode
 * to the Downsampler given at construction; it holds no other state and is marked for API 21 and
 * up.
 */
package ad.log.core;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An {@link android.graphics.Bitmap} decoder that uses
 * downsampler to decode FileDescriptors.
 */
@RequiresApi(21)
public final class FileDescriptorBitmapDecoder
    implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  public final Downsampler downsampler;

  public FileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
    return downsampler.handles(source);
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(
      @NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
      throws IOException {
    // Size and options pass through unchanged, and any IOException from the downsampler propagates
    // to the caller.
    return downsampler.decode(source, width, height, options);
  }
}

package ad.log.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/** Decodes images from file descriptors, sampled down by powers of two to no less than the target size. */
public class Downsampler {
    public boolean handles(ParcelFileDescriptor source) {
        return source.getFileDescriptor().valid();
    }

    public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height, Options options)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(source.getFileDescriptor(), null, bounds);
        int sample = 1;
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(source.getFileDescriptor(), null, decode);
        if (bitmap == null) {
            throw new IOException("Cannot decode the image");
        }
        return ResourceFactory.wrap(bitmap);
    }
}

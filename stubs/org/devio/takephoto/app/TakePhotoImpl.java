// Stand-in for TakePhoto's TakePhotoImpl (library not served): picks one image from the gallery and compresses a copy
// to the Luban limits (width, height, bytes) in the cache directory.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import ad.log.core.TResult;
import ad.log.core.TakePhoto;

public class TakePhotoImpl implements TakePhoto {

    static final int REQUEST_PICK = 1001;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showProgress) {
        compressConfig = config;
    }

    @Override
    public void onPrepare() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(new ArrayList<>()), "no gallery app");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            listener.takeFail(result, "no image picked");
            return;
        }
        try {
            TImage image = new TImage(pathOf(uri));
            if (compressConfig != null) {
                image.setCompressPath(compress(image.getOriginalPath(), compressConfig.getLubanOptions()));
            }
            images.add(image);
            listener.takeSuccess(result);
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
        }
    }

    /** The file of a picked image: its own path, the media store's, or a copy in the cache. */
    private String pathOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // a provider without a data column: copy below
        }
        File copy = new File(cacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return copy.getPath();
    }

    private String compress(String path, LubanOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        int sample = 1;
        while ((options.getMaxWidth() > 0 && bounds.outWidth / sample > options.getMaxWidth())
                || (options.getMaxHeight() > 0 && bounds.outHeight / sample > options.getMaxHeight())) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = decode(path, decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (options.getMaxSize() > 0 && bytes.size() > options.getMaxSize() && quality > 0);
        File out = new File(cacheDir(), "compressed_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out.getPath();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private File cacheDir() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }
}

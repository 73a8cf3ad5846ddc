package ad.log.core;

import android.content.Intent;

import org.devio.takephoto.compress.CompressConfig;

/** Picks an image for a {@code TakePhotoActivity} and hands it back, compressed when asked. */
public interface TakePhoto {

    /** Compresses the picked images with {@code config}; {@code showProgress} asks for a progress dialog. */
    void onEnableCompress(CompressConfig config, boolean showProgress);

    /** Starts the pick: opens the gallery. */
    void onPrepare();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Told how a pick ended. */
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

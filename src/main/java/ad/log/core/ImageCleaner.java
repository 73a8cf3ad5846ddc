package ad.log.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/** Clears the landing page's cached images a while after it is closed. */
public final class ImageCleaner {

    private ImageCleaner() {
    }

    /** After delaySeconds, deletes the web view's image cache. */
    public static void delay(float delaySeconds, Context context) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(() -> delete(new File(app.getCacheDir(), "webview_images")),
                (long) (delaySeconds * 1000));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}

package ad.log.core;

import android.widget.ImageView;

import java.io.File;

/** Shows a file's thumbnail through the configured image listener. */
public final class FileImageLoader {

    private static final FileImageLoader INSTANCE = new FileImageLoader();

    public static FileImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String filePath, ImageView imageView) {
        FileImageListener listener = AppContextHolder.getScanner().getImageLoadListener();
        if (listener != null && filePath != null) {
            listener.loadImage(imageView, new File(filePath));
        }
    }
}

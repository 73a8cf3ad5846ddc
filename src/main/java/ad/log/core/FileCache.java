package ad.log.core;

import com.bumptech.glide.load.Key;

import java.io.File;

/** Files cached by key. */
public interface FileCache {
    File getFile(Key key);

    void onFinished(Key key, Callback callback);

    void delete(Key key);

    interface Callback {
        boolean write(File file);
    }
}

package ad.log.core;

import android.widget.ImageView;

import java.io.File;

/** Loads the thumbnail of a picture or video file into a view. */
public abstract class FileImageListener {

    public abstract void loadImage(ImageView imageView, File file);
}

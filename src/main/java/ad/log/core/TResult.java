package ad.log.core;

import org.devio.takephoto.model.TImage;

import java.util.ArrayList;

/** The images a pick returned. */
public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}

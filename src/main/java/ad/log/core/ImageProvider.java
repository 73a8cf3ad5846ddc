package ad.log.core;

/** Something with an image's size that can be reloaded. */
public interface ImageProvider {
    int getWidth();

    int getHeight();

    void refresh(String key, float scale, boolean priority);
}

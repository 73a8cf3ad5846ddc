package ad.log.core;

/** Told whether the scrolled content sits at its top and bottom edges. */
public interface ScrollOptions {
    void updateEdges(boolean top, boolean bottom);
}

package ad.log.core;

/**
 * Defines base interface for filtering.
 */
public interface Filter<R> {
    interface Tag {}

    boolean accept(R entry, Tag policy);
}

package ad.log.core;

/** Base of the caches; SELF is the subclass, for chained calls. */
public abstract class BaseCache<T, SELF extends BaseCache<T, SELF>> {
}

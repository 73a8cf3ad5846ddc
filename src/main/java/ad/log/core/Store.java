package ad.log.core;

/** A keyed store of values. */
public interface Store {
}

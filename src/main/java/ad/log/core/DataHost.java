package ad.log.core;

/** A chart view that hands out its data. */
public interface DataHost {
}

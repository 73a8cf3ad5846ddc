package ad.log.core;

/** A handle of an SSP ad task. */
public interface AdTaskHandleBase {
}

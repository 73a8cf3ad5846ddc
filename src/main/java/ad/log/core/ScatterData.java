package ad.log.core;

/** Data of a scatter chart. */
public class ScatterData {
}

package ad.log.core;

/** Formatter type a chart data set hands out for its values. */
public interface ChartValueFormatter {
}

package ad.log.core;

/** Turns a chart value into its text. */
public abstract class NumberFormatterBase {
    public abstract String format(float value);
}

package ad.log.core;

/** Turns a chart value into its label. */
public interface FormatterBase {
    String format(float value);
}

package ad.log.core;

/** Formats values with a fixed number of decimal places, as DecimalFormatter does. */
public class ScaledFormatterBase extends DecimalFormatter {
    public ScaledFormatterBase(int decimalPlaces) {
        super(decimalPlaces);
    }
}

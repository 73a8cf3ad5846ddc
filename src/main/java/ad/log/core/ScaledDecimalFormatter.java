/*
 * Passes the decimal place count straight to ScaledFormatterBase, adding nothing else.
 */
package ad.log.core;

public class ScaledDecimalFormatter extends ScaledFormatterBase {

    public ScaledDecimalFormatter(int decimalPlaces) {
        super(decimalPlaces);
    }

}

package ad.log.core;

import java.text.DecimalFormat;

/**
 * formatter for printing decimal number
 */
public class DecimalFormatter extends NumberFormatterBase {
    public DecimalFormat formatter;

    public DecimalFormatter(int decimalPlaces) {
        super();
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * set the precision (number of decimal places) of the format
     * @param decimalPlaces number of decimal places (precision of the format)
     */
    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer zeros = new StringBuffer();
        for (int i = 0; i < decimalPlaces; ++i) {
            if (i == 0) {
                zeros.append(".");
            }
            zeros.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + zeros.toString());
    }

    /**
     * format float according to spec
     * @param value value to format
     * @return string with formated float
     */
    @Override
    public String format(float value) {
        return formatter.format(value);
    }
}

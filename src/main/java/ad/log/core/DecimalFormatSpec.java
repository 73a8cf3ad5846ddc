/*
 * Marker interface adding no members beyond those inherited from FormatterBase.
 */
package ad.log.core;

public interface DecimalFormatSpec extends FormatterBase {}

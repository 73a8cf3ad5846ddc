/*
 * Declares an empty class with no fields or methods, so instances carry no state.
 */
package ad.log.core;

public class EmptyAdHolder {
}

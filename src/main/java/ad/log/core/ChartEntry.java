/*
 * Entry type returned by ChartDataSet's getEntries, getEntryAt and getHighlightEntry.
 */
package ad.log.core;

public class ChartEntry {
    public int getIndex() {
        throw null;
    }
}

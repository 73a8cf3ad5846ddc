/*
 * Read-side contract for a chart data set built on MPAndroidChart types. It offers entry lookup by
 * index or x value, colors, value and number formatters, y-axis dependency, y and x bounds, legend
 * form styling, and line and highlight widths. Lookups by x value return the generic entry type T,
 * while the whole-list, by-position and highlight accessors return ChartEntry.
 */
package ad.log.core;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ChartDataSet<T extends Entry> {
    public List<Integer> getColors();

    int getEntryIndex(T e);

    T getEntryForXValue(float xValue, float closestToY);

    T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

    List<T> getEntriesForXValue(float xValue);

    T getEntryForIndex(int index);

    /**
     * Takes an int x value, unlike the float x lookups above.
     */
    int getIndexForXValue(int xValue);

    boolean isHighlightEnabled();

    int getEntryCount();

    int getColorAt(int index);
    /**
     * Returns ChartEntry objects rather than the generic T used by the lookups above.
     */
    public List<ChartEntry> getEntries();

    ChartEntry getEntryAt(int index);

    ChartValueFormatter getValueFormatter();

    /**
     * The getter and setter use NumberFormatterBase, while getValueFormatter returns the separate
     * ChartValueFormatter type.
     */
    NumberFormatterBase getNumberFormatter();

    void setValueFormatter(NumberFormatterBase formatter);

    boolean isDrawIconsEnabled();

    String getLabel();

    boolean isVisible();

    boolean isStacked();

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    float getYMax();

    float getXMin();

    Typeface getTypeface();

    int getDataSetIndex();

    Legend.LegendForm getForm();

    float getFormSize();

    float getFormLineWidth();

    DashPathEffect getDashPathEffect();

    void setAxisRange(float min, float max);

    boolean isDrawFilled();

    float getLineWidth();

    ChartEntry getHighlightEntry();

    float getHighlightLineWidth();
}

/*
 * Base chart data set that keeps its line-style drawing settings in public fields and returns them
 * through the LineStyleDataSet getters, so a renderer reads whatever callers assign directly or
 * through the setters. The entries and label go straight to the DataSet constructor.
 */
package ad.log.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class AbstractEntryDataSet<T extends Entry> extends DataSet<T> implements LineStyleDataSet<T> {
    public Drawable fillDrawable;
    public int highlightColor = Color.rgb(140, 234, 255);
    public int highlightAlpha = 85;
    public float lineWidth = 2.5f;
    public boolean highlightEnabled = false;

    public AbstractEntryDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getFillAlpha() {
        // Fill alpha reads the same field as highlightAlpha, so setting one changes both; the
        // default is 85.
        return highlightAlpha;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public int getHighLightColor() {
        return highlightColor;
    }

    /**
     * Clamps the width to 0..10 before converting, so 12 becomes 10 and -1 becomes 0. The stored
     * value is the converted size, while the 2.5 default is stored unconverted.
     */
    public void setLineWidth(float width) {
        if (width < 0f) {
            width = 0f;
        } else if (width > 10f) {
            width = 10f;
        }
        
        lineWidth = ChartUtils.convertSize(width);
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}

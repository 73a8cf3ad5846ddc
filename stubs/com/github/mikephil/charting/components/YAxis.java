// Stand-in for MPAndroidChart's YAxis (not on Maven Central): a y axis with its bottom space and zero line.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT,
    }

    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean drawZeroLine = false;

    /** Space above the largest value, in percent of the range. */
    public float getSpaceTop() {
        return spaceTop;
    }

    /** Space below the smallest value, in percent of the range. */
    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}

// Stand-in for MPAndroidChart's Legend (not on Maven Central): the legend of the data sets, drawn when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE,
    }
}

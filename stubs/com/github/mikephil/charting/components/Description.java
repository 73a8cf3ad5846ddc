// Stand-in for MPAndroidChart's Description (not on Maven Central): the chart's description text, drawn when enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

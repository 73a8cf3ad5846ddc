// Stand-in for MPAndroidChart's ComponentBase (not on Maven Central): on/off switch, text colour, text size and offsets of a chart part.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Size in dp, kept within 6 to 24 as the library does. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }

    /** Offset in dp. */
    public float getXOffset() {
        return xOffset;
    }

    /** Offset in dp. */
    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}

package com.quatatec.cleanking.callback;

/** Told each background colour of a clean animation as it changes. */
public interface OnColorChangeListener {
    void onColorChange(int color);
}

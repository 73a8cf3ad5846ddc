package ad.log.core;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/** Style of a line data set: fill, highlight and line width. */
public interface LineStyleDataSet<T extends Entry> {
    int getFillAlpha();

    boolean isHighlightEnabled();

    int getHighLightColor();

    Drawable getFillDrawable();

    float getLineWidth();
}

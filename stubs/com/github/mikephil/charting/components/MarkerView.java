// Stand-in for MPAndroidChart's MarkerView (not on Maven Central): a layout drawn over the highlighted point, kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private WeakReference<Chart> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public void setChartView(Chart chart) {
        this.chart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chart == null ? null : chart.get();
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Lays the marker out again for the new content. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws at the point, moved so that the marker stays inside the chart. */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float dx = offset.x;
        float dy = offset.y;
        Chart c = getChartView();
        if (posX + dx < 0) {
            dx = -posX;
        } else if (c != null && posX + getWidth() + dx > c.getWidth()) {
            dx = c.getWidth() - posX - getWidth();
        }
        if (posY + dy < 0) {
            dy = -posY;
        } else if (c != null && posY + getHeight() + dy > c.getHeight()) {
            dy = c.getHeight() - posY - getHeight();
        }
        int saveId = canvas.save();
        canvas.translate(posX + dx, posY + dy);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}

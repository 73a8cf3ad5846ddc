// Stand-in for MPAndroidChart's LineChart (not on Maven Central): draws the line data sets, the axes with their labels and the marker on a Canvas; no zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends Chart<LineData> {
    /** Space kept around the content, in dp, as the library keeps. */
    private static final float MIN_OFFSET = 15f;

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoom = true;
    // content area and ranges of the last drawing
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    // This stand-in neither zooms nor scales; the switches are kept.
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculate();
        drawAxes(canvas);
        for (LineDataSet set : mData.getDataSets()) drawDataSet(canvas, set);
        drawHighlight(canvas);
    }

    /** Content area and axis ranges as the library works them out. */
    private void calculate() {
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? textHeight(mXAxis.getTextSize()) + dp(mXAxis.getYOffset()) : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = dp(mExtraLeft) + yLabelWidth(axisLeft) + dp(MIN_OFFSET);
        right = getWidth() - dp(mExtraRight) - yLabelWidth(axisRight) - dp(MIN_OFFSET);
        top = dp(mExtraTop) + (xTop ? xLabelHeight : 0f) + dp(MIN_OFFSET);
        bottom = getHeight() - dp(mExtraBottom) - (xTop ? 0f : xLabelHeight) - dp(MIN_OFFSET);

        float[] x = range(mXAxis, mData.getXMin(), mData.getXMax(), 0f, 0f);
        xMin = x[0];
        xMax = x[1];
        float[] y = range(axisLeft, mData.getYMin(), mData.getYMax(), axisLeft.getSpaceBottom(), axisLeft.getSpaceTop());
        yMin = y[0];
        yMax = y[1];
    }

    private static float[] range(AxisBase axis, float dataMin, float dataMax, float spaceBottom, float spaceTop) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
        float max = dataMax;
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        if (!axis.isAxisMinCustom()) min -= range / 100f * spaceBottom;
        max += range / 100f * spaceTop;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = xTop ? top : bottom;
        if (mXAxis.isEnabled()) {
            for (float v : axisValues(mXAxis, xMin, xMax)) {
                float x = px(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    textPaint(mXAxis, Paint.Align.CENTER);
                    float y = xTop ? axisY - dp(mXAxis.getYOffset())
                            : axisY + dp(mXAxis.getYOffset()) + textHeight(mXAxis.getTextSize());
                    canvas.drawText(mXAxis.getFormattedLabel(v), x, y, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT, -1);
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT, 1);
        if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, py(0), right, py(0), paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, int side) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float v = yMin + (yMax - yMin) * i / (count - 1);
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                textPaint(axis, align);
                canvas.drawText(axis.getFormattedLabel(v), x + side * dp(axis.getXOffset()),
                        y + textHeight(axis.getTextSize()) / 3f, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x, top, x, bottom, paint);
    }

    /** Label positions: at most labelCount of them, a whole number of granularity steps apart. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        float interval = (max - min) / axis.getLabelCount();
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
            float g = axis.getGranularity();
            interval = Math.max(g, (float) Math.ceil(interval / g - 1e-4f) * g);
        }
        if (interval <= 0) return new float[]{min};
        double first = Math.ceil(min / interval - 1e-4f) * interval;
        int n = 0;
        for (double v = first; v <= max + 1e-4f; v += interval) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = (float) (first + i * interval);
        return values;
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCircles()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(e.getY()), x, y - dp(set.getCircleRadius()) - dp(2), paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        Highlight h = mHighlight;
        if (h == null || h.getDataSetIndex() >= mData.getDataSets().size()) return;
        LineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        Entry e = closestByX(set, px(h.getX()));
        if (e == null) return;
        float x = px(e.getX());
        float y = py(e.getY());
        h.setDraw(x, y);
        if (set.isDrawHighlightIndicators()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(x, top, x, bottom, paint);
            canvas.drawLine(left, y, right, y, paint);
        }
        if (mMarker != null) {
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, x, y);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) return null;
        calculate();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = closestByX(sets.get(i), x);
            if (e == null) continue;
            float d = (float) Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
            if (d < bestDistance && d <= dp(500)) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    private Entry closestByX(LineDataSet set, float pixelX) {
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(px(e.getX()) - pixelX) < Math.abs(px(best.getX()) - pixelX)) best = e;
        }
        return best;
    }

    private void textPaint(AxisBase axis, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
    }

    private float textHeight(float sizeDp) {
        paint.setTextSize(dp(sizeDp));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        paint.setTextSize(dp(axis.getTextSize()));
        return paint.measureText(axis.getFormattedLabel(mData.getYMax())) + dp(axis.getXOffset());
    }
}

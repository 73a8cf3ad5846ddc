// Stand-in for MPAndroidChart's Chart (not on Maven Central): data, x axis, marker, extra offsets and the highlight picked by a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected IMarker mMarker;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected float mExtraLeft;
    protected float mExtraTop;
    protected float mExtraRight;
    protected float mExtraBottom;
    private float downX;
    private float downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    /** New data drops the highlight of the old. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    /** The highlight nearest a touch point, or null when there is none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** A tap highlights the nearest point; a tap on the highlighted point clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = h != null && mHighlight != null
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex() && h.getX() == mHighlight.getX();
                    mHighlight = same ? null : h;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

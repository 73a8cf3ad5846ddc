/*
 * Plain holder of Android graphics values with public fields and no logic; object fields start
 * null and floats start 0 until a caller assigns them.
 */
package ad.log.core;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class ShapeAttrValues {
    public Point position;

    public Point shadowOffset;

    public Point gradientCenter;

    public Paint strokePaint;

    public Rect textStrokeBounds;

    public float solidGradientCenterX, solidGradientCenterColor, solidGradientOrientation, solidGradientStartColor, strokeGradientColor, strokeSelectedColor;
    public Point anchor;
}

/*
 * Maps each attribute role required by CheckBoxAttrSource to its index in the
 * R.styleable.ShapeImageView array. Every method returns a styleable constant and the class holds
 * no state, so one instance can be shared freely.
 */
package ad.log.core;

import com.hjq.shape.R;

public final class ShapeAttrIndexProvider implements CheckBoxAttrSource {
    /**
     * The gradient center point is split into X and Y attributes; getSolidGradientCenterYIndex
     * returns the Y counterpart.
     */
    @Override
    public int getSolidGradientCenterXIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientCenterX;
    }

    /**
     * Default stroke color; the pressed, focused, selected and disabled stroke colors each have
     * their own index.
     */
    @Override
    public int getStrokeColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeColor;
    }

    /**
     * Fill color for the disabled state, alongside the pressed, focused and selected fill variants
     * and the default solid color.
     */
    @Override
    public int getSolidDisabledColorIndex() {
        return R.styleable.ShapeImageView_shape_solidDisabledColor;
    }

    /**
     * The ring's inner radius comes as a ratio here and as an absolute size through
     * getRingInnerRadiusSizeIndex, and ring thickness has the same ratio and size pair.
     */
    @Override
    public int getRingInnerRadiusRatioIndex() {
        return R.styleable.ShapeImageView_shape_ringInnerRadiusRatio;
    }

    /**
     * Single radius for all corners; each of the four corners also has its own index, top-left,
     * top-right, bottom-left and bottom-right.
     */
    @Override
    public int getRadiusIndex() {
        return R.styleable.ShapeImageView_shape_radius;
    }

    /**
     * The solid gradient has start, center and end color indices, while the stroke gradient uses
     * start, center and a plain gradient color index.
     */
    @Override
    public int getSolidGradientStartColorIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientStartColor;
    }

    @Override
    public int getSolidGradientOrientationIndex() {
        // The solid gradient's type, orientation, radius and center point each map to their own
        // attribute, while the stroke gradient has only an orientation index here.
        return R.styleable.ShapeImageView_shape_solidGradientOrientation;
    }

    /**
     * Shadow offsets are split into X and Y, with shadow size and color as separate attributes.
     */
    @Override
    public int getShadowOffsetXIndex() {
        return R.styleable.ShapeImageView_shape_shadowOffsetX;
    }

    @Override
    public int getShadowColorIndex() {
        return R.styleable.ShapeImageView_shape_shadowColor;
    }

    @Override
    public int getSolidGradientCenterYIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientCenterY;
    }

    @Override
    public int getStrokeGradientCenterColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeGradientCenterColor;
    }

    @Override
    public int getSolidColorIndex() {
        return R.styleable.ShapeImageView_shape_solidColor;
    }

    /**
     * Maps to shape_strokeGradientColor; this table has no separately named end color for the
     * stroke gradient.
     */
    @Override
    public int getStrokeGradientColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeGradientColor;
    }

    @Override
    public int getStrokePressedColorIndex() {
        return R.styleable.ShapeImageView_shape_strokePressedColor;
    }

    @Override
    public int getRadiusInBottomRightIndex() {
        return R.styleable.ShapeImageView_shape_radiusInBottomRight;
    }

    /**
     * Stroke width attribute, distinct from the dash size and dash gap used for dashed strokes.
     */
    @Override
    public int getStrokeSizeIndex() {
        return R.styleable.ShapeImageView_shape_strokeSize;
    }

    @Override
    public int getShadowSizeIndex() {
        return R.styleable.ShapeImageView_shape_shadowSize;
    }

    @Override
    public int getRadiusInTopLeftIndex() {
        return R.styleable.ShapeImageView_shape_radiusInTopLeft;
    }

    @Override
    public int getStrokeFocusedColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeFocusedColor;
    }

    @Override
    public int getShapeTypeIndex() {
        return R.styleable.ShapeImageView_shape_type;
    }

    @Override
    public int getSolidPressedColorIndex() {
        return R.styleable.ShapeImageView_shape_solidPressedColor;
    }

    @Override
    public int getSolidGradientEndColorIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientEndColor;
    }

    @Override
    public int getRingInnerRadiusSizeIndex() {
        return R.styleable.ShapeImageView_shape_ringInnerRadiusSize;
    }

    @Override
    public int getSolidGradientTypeIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientType;
    }

    /**
     * Dash size and dash gap are separate attributes, returned here and by getStrokeDashGapIndex.
     */
    @Override
    public int getStrokeDashSizeIndex() {
        return R.styleable.ShapeImageView_shape_strokeDashSize;
    }

    @Override
    public int getLineGravityIndex() {
        return R.styleable.ShapeImageView_shape_lineGravity;
    }

    @Override
    public int getSolidGradientRadiusIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientRadius;
    }

    /**
     * Width and height come from two attributes, returned here and by getWidthIndex.
     */
    @Override
    public int getHeightIndex() {
        return R.styleable.ShapeImageView_shape_height;
    }

    @Override
    public int getShadowOffsetYIndex() {
        return R.styleable.ShapeImageView_shape_shadowOffsetY;
    }

    @Override
    public int getSolidFocusedColorIndex() {
        return R.styleable.ShapeImageView_shape_solidFocusedColor;
    }

    @Override
    public int getSolidGradientCenterColorIndex() {
        return R.styleable.ShapeImageView_shape_solidGradientCenterColor;
    }

    @Override
    public int getStrokeGradientStartColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeGradientStartColor;
    }

    @Override
    public int getStrokeGradientOrientationIndex() {
        return R.styleable.ShapeImageView_shape_strokeGradientOrientation;
    }

    @Override
    public int getStrokeDisabledColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeDisabledColor;
    }

    @Override
    public int getRingThicknessRatioIndex() {
        return R.styleable.ShapeImageView_shape_ringThicknessRatio;
    }

    @Override
    public int getRadiusInTopRightIndex() {
        return R.styleable.ShapeImageView_shape_radiusInTopRight;
    }

    @Override
    public int getWidthIndex() {
        return R.styleable.ShapeImageView_shape_width;
    }

    @Override
    public int getRadiusInBottomLeftIndex() {
        return R.styleable.ShapeImageView_shape_radiusInBottomLeft;
    }

    @Override
    public int getSolidSelectedColorIndex() {
        return R.styleable.ShapeImageView_shape_solidSelectedColor;
    }

    @Override
    public int getRingThicknessSizeIndex() {
        return R.styleable.ShapeImageView_shape_ringThicknessSize;
    }

    @Override
    public int getStrokeDashGapIndex() {
        return R.styleable.ShapeImageView_shape_strokeDashGap;
    }

    @Override
    public int getStrokeSelectedColorIndex() {
        return R.styleable.ShapeImageView_shape_strokeSelectedColor;
    }
}

/*
 * Gives each attribute slot that the two implemented interfaces ask for its index in the
 * ShapeButton styleable array of the com.hjq.shape library, so code written against those
 * interfaces can read button attributes without naming ShapeButton constants itself. Each getter
 * returns one generated R.styleable constant and does nothing else. The class holds no state, so
 * one instance can serve any number of reads in any order. The returned ints are positions in the
 * styleable array, not resource ids, colors or sizes, even where a getter's name suggests a value.
 */
package ad.log.core;

import com.hjq.shape.R;

public final class ShapeButtonAttrs implements CheckBoxAttrSource, CheckBoxStyleSource {
    /**
     * This is a position in the styleable array, not the X coordinate; the coordinate itself is
     * whatever the attributes hold at this index.
     */
    @Override
    public int getSolidGradientCenterX() {
        return R.styleable.ShapeButton_shape_solidGradientCenterX;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeButton_shape_strokeColor;
    }

    /**
     * Index for the disabled-state fill only; which view state picks this slot is decided by the
     * caller, not here.
     */
    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeButton_shape_solidDisabledColor;
    }

    /**
     * The ratio and size forms of the ring attributes have separate indexes (see
     * getRingInnerRadiusSize), so a caller can tell which of the two a layout actually set.
     */
    @Override
    public int getRingInnerRadiusRatio() {
        return R.styleable.ShapeButton_shape_ringInnerRadiusRatio;
    }

    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeButton_shape_textCenterColor;
    }

    @Override
    public int getTextStrokeSize() {
        return R.styleable.ShapeButton_shape_textStrokeSize;
    }

    /**
     * The single all-corner radius has its own slot, separate from the four per-corner indexes
     * below, so reading this one never fills the corner slots.
     */
    @Override
    public int getRadius() {
        return R.styleable.ShapeButton_shape_radius;
    }

    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeButton_shape_textDisabledColor;
    }

    @Override
    public int getSolidGradientStartColor() {
        return R.styleable.ShapeButton_shape_solidGradientStartColor;
    }

    @Override
    public int getSolidGradientOrientation() {
        return R.styleable.ShapeButton_shape_solidGradientOrientation;
    }

    /**
     * Paired with getShadowOffsetY; the two axes are separate attributes, so a layout can set one
     * and leave the other unset.
     */
    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeButton_shape_shadowOffsetX;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeButton_shape_shadowColor;
    }

    @Override
    public int getSolidGradientCenterY() {
        return R.styleable.ShapeButton_shape_solidGradientCenterY;
    }

    @Override
    public int getStrokeGradientCenterColor() {
        return R.styleable.ShapeButton_shape_strokeGradientCenterColor;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeButton_shape_solidColor;
    }

    @Override
    public int getStrokeGradientColor() {
        return R.styleable.ShapeButton_shape_strokeGradientColor;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeButton_shape_strokePressedColor;
    }

    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeButton_shape_textPressedColor;
    }

    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeButton_shape_textSelectedColor;
    }

    @Override
    public int getRadiusInBottomRight() {
        return R.styleable.ShapeButton_shape_radiusInBottomRight;
    }

    @Override
    public int getTextGradientOrientation() {
        return R.styleable.ShapeButton_shape_textGradientOrientation;
    }

    /**
     * Stroke width slot; the dash size and dash gap below are separate indexes read alongside it.
     */
    @Override
    public int getStrokeSize() {
        return R.styleable.ShapeButton_shape_strokeSize;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeButton_shape_shadowSize;
    }

    @Override
    public int getRadiusInTopLeft() {
        return R.styleable.ShapeButton_shape_radiusInTopLeft;
    }

    @Override
    public int getTextFocusedColor() {
        return R.styleable.ShapeButton_shape_textFocusedColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeButton_shape_strokeFocusedColor;
    }

    /**
     * Only locates the shape type attribute; the allowed values are defined by the library's
     * attribute declaration, not by this class.
     */
    @Override
    public int getType() {
        return R.styleable.ShapeButton_shape_type;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeButton_shape_solidPressedColor;
    }

    @Override
    public int getSolidGradientEndColor() {
        return R.styleable.ShapeButton_shape_solidGradientEndColor;
    }

    @Override
    public int getRingInnerRadiusSize() {
        return R.styleable.ShapeButton_shape_ringInnerRadiusSize;
    }

    @Override
    public int getTextColor() {
        return R.styleable.ShapeButton_shape_textColor;
    }

    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeButton_shape_textStartColor;
    }

    /**
     * The gradient type slot is separate from the gradient orientation and radius slots, so each
     * is read on its own.
     */
    @Override
    public int getSolidGradientType() {
        return R.styleable.ShapeButton_shape_solidGradientType;
    }

    @Override
    public int getStrokeDashSize() {
        return R.styleable.ShapeButton_shape_strokeDashSize;
    }

    @Override
    public int getLineGravity() {
        return R.styleable.ShapeButton_shape_lineGravity;
    }

    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeButton_shape_textEndColor;
    }

    @Override
    public int getSolidGradientRadius() {
        return R.styleable.ShapeButton_shape_solidGradientRadius;
    }

    /**
     * Paired with getWidth; both are indexes of the shape's own size attributes, not of the view's
     * layout width or height.
     */
    @Override
    public int getHeight() {
        return R.styleable.ShapeButton_shape_height;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeButton_shape_shadowOffsetY;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeButton_shape_solidFocusedColor;
    }

    @Override
    public int getSolidGradientCenterColor() {
        return R.styleable.ShapeButton_shape_solidGradientCenterColor;
    }

    @Override
    public int getStrokeGradientStartColor() {
        return R.styleable.ShapeButton_shape_strokeGradientStartColor;
    }

    @Override
    public int getStrokeGradientOrientation() {
        return R.styleable.ShapeButton_shape_strokeGradientOrientation;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeButton_shape_strokeDisabledColor;
    }

    /**
     * Ring thickness again comes in ratio and size forms, each with its own index, like the inner
     * radius above.
     */
    @Override
    public int getRingThicknessRatio() {
        return R.styleable.ShapeButton_shape_ringThicknessRatio;
    }

    @Override
    public int getRadiusInTopRight() {
        return R.styleable.ShapeButton_shape_radiusInTopRight;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeButton_shape_width;
    }

    @Override
    public int getRadiusInBottomLeft() {
        return R.styleable.ShapeButton_shape_radiusInBottomLeft;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeButton_shape_solidSelectedColor;
    }

    @Override
    public int getRingThicknessSize() {
        return R.styleable.ShapeButton_shape_ringThicknessSize;
    }

    @Override
    public int getStrokeDashGap() {
        return R.styleable.ShapeButton_shape_strokeDashGap;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeButton_shape_strokeSelectedColor;
    }

    /**
     * Like every getter here there is no fallback: if the ShapeButton styleable lacked this
     * attribute, the constant would not exist and the build would fail rather than return a
     * default.
     */
    @Override
    public int getTextStrokeColor() {
        return R.styleable.ShapeButton_shape_textStrokeColor;
    }
}

/*
 * Supplies ShapeCheckBox attribute indices from the R.styleable class of com.hjq.shape, one getter
 * per style role, so code written against CheckBoxAttrSource, CheckBoxStyleSource and
 * ReceiveFileColumns can read a ShapeCheckBox TypedArray without naming its resources. Every
 * method returns a fixed index into the R.styleable.ShapeCheckBox array, not an attribute value,
 * and the class keeps no state. The indices only have meaning for a TypedArray obtained with
 * R.styleable.ShapeCheckBox; used on another styleable's array, they would read unrelated
 * attributes.
 */
package ad.log.core;

import com.hjq.shape.R;

/**
 * Final and fieldless, so the three interfaces are all answered by the same constant lookups, and
 * each call returns the same number.
 */
public final class ShapeCheckBoxAttrs implements CheckBoxAttrSource, CheckBoxStyleSource, ReceiveFileColumns {

    @Override
    public int getType() {
        // How the shape_type value is interpreted is left to whoever reads the TypedArray.
        return R.styleable.ShapeCheckBox_shape_type;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeCheckBox_shape_shadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeCheckBox_shape_shadowOffsetY;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeCheckBox_shape_shadowSize;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeCheckBox_shape_shadowColor;
    }

    @Override
    public int getWidth() {
        // These are the shape_width and shape_height attributes, which are separate from the
        // view's layout_width and layout_height.
        return R.styleable.ShapeCheckBox_shape_width;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeCheckBox_shape_height;
    }

    @Override
    public int getSolidColor() {
        // Solid fill colours come as one base colour plus one per view state: selected, pressed,
        // checked, focused and disabled. The stroke, text and button drawable getters follow the
        // same state set.
        return R.styleable.ShapeCheckBox_shape_solidColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeCheckBox_shape_solidSelectedColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeCheckBox_shape_solidPressedColor;
    }

    @Override
    public int getSolidCheckedColor() {
        return R.styleable.ShapeCheckBox_shape_solidCheckedColor;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeCheckBox_shape_solidFocusedColor;
    }

    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeCheckBox_shape_solidDisabledColor;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeCheckBox_shape_strokeColor;
    }

    @Override
    public int getStrokeSize() {
        return R.styleable.ShapeCheckBox_shape_strokeSize;
    }

    @Override
    public int getStrokeDashGap() {
        return R.styleable.ShapeCheckBox_shape_strokeDashGap;
    }

    @Override
    public int getStrokeDashSize() {
        return R.styleable.ShapeCheckBox_shape_strokeDashSize;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeCheckBox_shape_strokeSelectedColor;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeCheckBox_shape_strokePressedColor;
    }

    @Override
    public int getStrokeCheckedColor() {
        return R.styleable.ShapeCheckBox_shape_strokeCheckedColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeCheckBox_shape_strokeFocusedColor;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeCheckBox_shape_strokeDisabledColor;
    }

    @Override
    public int getTextColor() {
        return R.styleable.ShapeCheckBox_shape_textColor;
    }

    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeCheckBox_shape_textSelectedColor;
    }

    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeCheckBox_shape_textPressedColor;
    }

    @Override
    public int getTextCheckedColor() {
        return R.styleable.ShapeCheckBox_shape_textCheckedColor;
    }

    @Override
    public int getTextFocusedColor() {
        return R.styleable.ShapeCheckBox_shape_textFocusedColor;
    }

    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeCheckBox_shape_textDisabledColor;
    }

    @Override
    public int getRadius() {
        // The single shape_radius index is followed by four getters that return one index per
        // corner.
        return R.styleable.ShapeCheckBox_shape_radius;
    }

    @Override
    public int getRadiusInTopLeft() {
        return R.styleable.ShapeCheckBox_shape_radiusInTopLeft;
    }

    @Override
    public int getRadiusInTopRight() {
        return R.styleable.ShapeCheckBox_shape_radiusInTopRight;
    }

    @Override
    public int getRadiusInBottomLeft() {
        return R.styleable.ShapeCheckBox_shape_radiusInBottomLeft;
    }

    @Override
    public int getRadiusInBottomRight() {
        return R.styleable.ShapeCheckBox_shape_radiusInBottomRight;
    }


    @Override
    public int getGradientType() {
        // The gradient getters without a prefix all map to shape_solidGradient attributes, so
        // gradient here means the fill gradient. The stroke and text gradients have their own
        // getters further down.
        return R.styleable.ShapeCheckBox_shape_solidGradientType;
    }

    @Override
    public int getGradientAngle() {
        // The angle getters return orientation attributes. The same pairing is used for the stroke
        // and text gradient angles.
        return R.styleable.ShapeCheckBox_shape_solidGradientOrientation;
    }

    @Override
    public int getGradientCenterX() {
        return R.styleable.ShapeCheckBox_shape_solidGradientCenterX;
    }

    @Override
    public int getGradientCenterY() {
        return R.styleable.ShapeCheckBox_shape_solidGradientCenterY;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeCheckBox_shape_solidGradientRadius;
    }

    @Override
    public int getGradientStartColor() {
        // The start, center and end fill gradient colours each have their own index.
        return R.styleable.ShapeCheckBox_shape_solidGradientStartColor;
    }

    @Override
    public int getGradientCenterColor() {
        return R.styleable.ShapeCheckBox_shape_solidGradientCenterColor;
    }

    @Override
    public int getGradientEndColor() {
        return R.styleable.ShapeCheckBox_shape_solidGradientEndColor;
    }

    @Override
    public int getStrokeGradientAngle() {
        return R.styleable.ShapeCheckBox_shape_strokeGradientOrientation;
    }

    @Override
    public int getStrokeGradientStartColor() {
        return R.styleable.ShapeCheckBox_shape_strokeGradientStartColor;
    }

    @Override
    public int getStrokeGradientCenterColor() {
        return R.styleable.ShapeCheckBox_shape_strokeGradientCenterColor;
    }

    @Override
    public int getStrokeGradientEndColor() {
        // The stroke gradient's end colour is read from shape_strokeGradientColor, the only stroke
        // gradient colour attribute whose name has no position word.
        return R.styleable.ShapeCheckBox_shape_strokeGradientColor;
    }

    @Override
    public int getTextGradientAngle() {
        // The text gradient getters map to shape_text attributes, and unlike the solid and stroke
        // ones, their colour attribute names do not contain Gradient.
        return R.styleable.ShapeCheckBox_shape_textGradientOrientation;
    }

    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeCheckBox_shape_textStartColor;
    }

    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeCheckBox_shape_textCenterColor;
    }

    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeCheckBox_shape_textEndColor;
    }

    @Override
    public int getTextStrokeSize() {
        // Text stroke size and colour are separate attributes from the shape's own stroke returned
        // by getStrokeSize and getStrokeColor.
        return R.styleable.ShapeCheckBox_shape_textStrokeSize;
    }

    @Override
    public int getTextStrokeColor() {
        return R.styleable.ShapeCheckBox_shape_textStrokeColor;
    }

    @Override
    public int getSizeIndex() {
        // getSizeIndex, getTimeIndex, getTypeIndex, getPathIndex, getNameIndex and getIdIndex
        // return the button drawable indices for base, checked, disabled, selected, pressed and
        // focused, in that order.
        return R.styleable.ShapeCheckBox_shape_buttonDrawable;
    }

    @Override
    public int getTimeIndex() {
        return R.styleable.ShapeCheckBox_shape_buttonCheckedDrawable;
    }

    @Override
    public int getTypeIndex() {
        return R.styleable.ShapeCheckBox_shape_buttonDisabledDrawable;
    }

    @Override
    public int getPathIndex() {
        return R.styleable.ShapeCheckBox_shape_buttonSelectedDrawable;
    }

    @Override
    public int getNameIndex() {
        return R.styleable.ShapeCheckBox_shape_buttonPressedDrawable;
    }

    @Override
    public int getIdIndex() {
        return R.styleable.ShapeCheckBox_shape_buttonFocusedDrawable;
    }

    @Override
    public int getLineGravity() {
        return R.styleable.ShapeCheckBox_shape_lineGravity;
    }

    @Override
    public int getRingInnerRadiusRatio() {
        // The ring inner radius and the ring thickness each come in a ratio form and a size form,
        // four indices in all. Which form applies is left to the reader of the TypedArray.
        return R.styleable.ShapeCheckBox_shape_ringInnerRadiusRatio;
    }

    @Override
    public int getRingInnerRadiusSize() {
        return R.styleable.ShapeCheckBox_shape_ringInnerRadiusSize;
    }

    @Override
    public int getRingThicknessRatio() {
        return R.styleable.ShapeCheckBox_shape_ringThicknessRatio;
    }

    @Override
    public int getRingThicknessSize() {
        return R.styleable.ShapeCheckBox_shape_ringThicknessSize;
    }
}

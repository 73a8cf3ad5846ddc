package ad.log.core;

/** Indices of the shape and text attributes of a ShapeView button or check box styleable array. */
public interface CheckBoxStyleSource {
    int getHeight();
    int getLineGravity();
    int getRadius();
    int getRadiusInBottomLeft();
    int getRadiusInBottomRight();
    int getRadiusInTopLeft();
    int getRadiusInTopRight();
    int getRingInnerRadiusRatio();
    int getRingInnerRadiusSize();
    int getRingThicknessRatio();
    int getRingThicknessSize();
    int getShadowColor();
    int getShadowOffsetX();
    int getShadowOffsetY();
    int getShadowSize();
    int getSolidColor();
    int getSolidDisabledColor();
    int getSolidFocusedColor();
    int getSolidPressedColor();
    int getSolidSelectedColor();
    int getStrokeColor();
    int getStrokeDashGap();
    int getStrokeDashSize();
    int getStrokeDisabledColor();
    int getStrokeFocusedColor();
    int getStrokeGradientCenterColor();
    int getStrokeGradientStartColor();
    int getStrokePressedColor();
    int getStrokeSelectedColor();
    int getStrokeSize();
    int getTextCenterColor();
    int getTextColor();
    int getTextDisabledColor();
    int getTextEndColor();
    int getTextFocusedColor();
    int getTextPressedColor();
    int getTextSelectedColor();
    int getTextStartColor();
    int getTextStrokeColor();
    int getTextStrokeSize();
    int getType();
    int getWidth();

    // -1: the styleable this source reads has no such attribute
    default int getGradientAngle() {
        return -1;
    }
    default int getGradientCenterColor() {
        return -1;
    }
    default int getGradientCenterX() {
        return -1;
    }
    default int getGradientCenterY() {
        return -1;
    }
    default int getGradientEndColor() {
        return -1;
    }
    default int getGradientRadius() {
        return -1;
    }
    default int getGradientStartColor() {
        return -1;
    }
    default int getGradientType() {
        return -1;
    }
    default int getSolidCheckedColor() {
        return -1;
    }
    default int getSolidGradientCenterColor() {
        return -1;
    }
    default int getSolidGradientCenterX() {
        return -1;
    }
    default int getSolidGradientCenterY() {
        return -1;
    }
    default int getSolidGradientEndColor() {
        return -1;
    }
    default int getSolidGradientOrientation() {
        return -1;
    }
    default int getSolidGradientRadius() {
        return -1;
    }
    default int getSolidGradientStartColor() {
        return -1;
    }
    default int getSolidGradientType() {
        return -1;
    }
    default int getStrokeCheckedColor() {
        return -1;
    }
    default int getStrokeGradientAngle() {
        return -1;
    }
    default int getStrokeGradientColor() {
        return -1;
    }
    default int getStrokeGradientEndColor() {
        return -1;
    }
    default int getStrokeGradientOrientation() {
        return -1;
    }
    default int getTextCheckedColor() {
        return -1;
    }
    default int getTextGradientAngle() {
        return -1;
    }
    default int getTextGradientOrientation() {
        return -1;
    }
}

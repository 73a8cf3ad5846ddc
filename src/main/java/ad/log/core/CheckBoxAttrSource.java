package ad.log.core;

/** Indices of the shape attributes in a ShapeView styleable array. */
public interface CheckBoxAttrSource {

    // -1: the styleable this source reads has no such attribute
    default int getHeightIndex() {
        return -1;
    }
    default int getLineGravityIndex() {
        return -1;
    }
    default int getRadiusInBottomLeftIndex() {
        return -1;
    }
    default int getRadiusInBottomRightIndex() {
        return -1;
    }
    default int getRadiusInTopLeftIndex() {
        return -1;
    }
    default int getRadiusInTopRightIndex() {
        return -1;
    }
    default int getRadiusIndex() {
        return -1;
    }
    default int getRingInnerRadiusRatioIndex() {
        return -1;
    }
    default int getRingInnerRadiusSizeIndex() {
        return -1;
    }
    default int getRingThicknessRatioIndex() {
        return -1;
    }
    default int getRingThicknessSizeIndex() {
        return -1;
    }
    default int getShadowColorIndex() {
        return -1;
    }
    default int getShadowOffsetXIndex() {
        return -1;
    }
    default int getShadowOffsetYIndex() {
        return -1;
    }
    default int getShadowSizeIndex() {
        return -1;
    }
    default int getShapeTypeIndex() {
        return -1;
    }
    default int getSolidColorIndex() {
        return -1;
    }
    default int getSolidDisabledColorIndex() {
        return -1;
    }
    default int getSolidFocusedColorIndex() {
        return -1;
    }
    default int getSolidGradientCenterColorIndex() {
        return -1;
    }
    default int getSolidGradientCenterXIndex() {
        return -1;
    }
    default int getSolidGradientCenterYIndex() {
        return -1;
    }
    default int getSolidGradientEndColorIndex() {
        return -1;
    }
    default int getSolidGradientOrientationIndex() {
        return -1;
    }
    default int getSolidGradientRadiusIndex() {
        return -1;
    }
    default int getSolidGradientStartColorIndex() {
        return -1;
    }
    default int getSolidGradientTypeIndex() {
        return -1;
    }
    default int getSolidPressedColorIndex() {
        return -1;
    }
    default int getSolidSelectedColorIndex() {
        return -1;
    }
    default int getStrokeColorIndex() {
        return -1;
    }
    default int getStrokeDashGapIndex() {
        return -1;
    }
    default int getStrokeDashSizeIndex() {
        return -1;
    }
    default int getStrokeDisabledColorIndex() {
        return -1;
    }
    default int getStrokeFocusedColorIndex() {
        return -1;
    }
    default int getStrokeGradientCenterColorIndex() {
        return -1;
    }
    default int getStrokeGradientColorIndex() {
        return -1;
    }
    default int getStrokeGradientOrientationIndex() {
        return -1;
    }
    default int getStrokeGradientStartColorIndex() {
        return -1;
    }
    default int getStrokePressedColorIndex() {
        return -1;
    }
    default int getStrokeSelectedColorIndex() {
        return -1;
    }
    default int getStrokeSizeIndex() {
        return -1;
    }
    default int getWidthIndex() {
        return -1;
    }
}

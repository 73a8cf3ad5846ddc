/*
 * Holds the settings of a gradient-coloured stroke: gradient type and colours, start and end
 * points, width, opacity, line cap and join, miter limit, dash pattern and offset, and a hidden
 * flag. All are final fields set once by the constructor and read back through plain getters.
 * createContent turns this model into drawable Content by passing it, with the LottieDrawable and
 * Layer, to GradientStrokeDrawer.
 */
package ad.log.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStrokeContent implements ContentModel {
	public final String name;
	public final GradientType gradientType;
	public final GradientColorValue fillColor;
	public final ItemListAdapter strokeWidth;
	public final PointFKeyframeAnimation startPoint;
	public final PointFKeyframeAnimation endPoint;
	public final FloatValue opacity;
	public final ShapeStroke.LineCapType capType;
	public final ShapeStroke.LineJoinType joinType;
	public final float miterLimit;
	/**
	 * Stored as passed rather than copied, so later changes to the caller's list show up through
	 * getDashPattern.
	 */
	public final List<FloatValue> dashPattern;

	/**
	 * Null when no dash offset was given, so callers of getDashOffset must check for null before
	 * use.
	 */
	@Nullable
	public final FloatValue dashOffset;
	public final boolean hidden;

	public GradientStrokeContent(String name, GradientType gradientType, GradientColorValue fillColor,
			ItemListAdapter strokeWidth,
			PointFKeyframeAnimation startPoint, PointFKeyframeAnimation endPoint, FloatValue opacity,
			ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
			List<FloatValue> dashPattern, @Nullable FloatValue dashOffset, boolean hidden) {
		this.name = name;
		this.gradientType = gradientType;
		this.fillColor = fillColor;
		this.strokeWidth = strokeWidth;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.opacity = opacity;
		this.capType = capType;
		this.joinType = joinType;
		this.miterLimit = miterLimit;
		this.dashPattern = dashPattern;
		this.dashOffset = dashOffset;
		this.hidden = hidden;
	}

	public String getName() {
		return name;
	}

	public ShapeStroke.LineCapType getCapType() {
		return capType;
	}

	public PointFKeyframeAnimation getEndPoint() {
		return endPoint;
	}

	public GradientColorValue getFillColor() {
		return fillColor;
	}

	/**
	 * Each call builds a new GradientStrokeDrawer, so every layer gets its own Content bound to
	 * the drawable and layer passed in.
	 */
	@Override
	public Content createContent(LottieDrawable drawable, Layer layer) {
		return new GradientStrokeDrawer(drawable, layer, this);
	}

	public float getMiterLimit() {
		return miterLimit;
	}

	public ItemListAdapter getStrokeWidth() {
		return strokeWidth;
	}

	public PointFKeyframeAnimation getStartPoint() {
		return startPoint;
	}

	public FloatValue getOpacity() {
		return opacity;
	}

	public boolean isHidden() {
		return hidden;
	}

	public GradientType getGradientType() {
		return gradientType;
	}

	public List<FloatValue> getDashPattern() {
		return dashPattern;
	}

	@Nullable
	public FloatValue getDashOffset() {
		return dashOffset;
	}

	public ShapeStroke.LineJoinType getJoinType() {
		return joinType;
	}
}

/*
 * Forces a RelativeLayout to an aspect ratio of width divided by height. The constructor reads the
 * ratio from the frame_ratio XML attribute, or uses 16:9 when frame_default_ratio is set and no
 * ratio is given. onMeasure then replaces any height spec that is not EXACTLY with an exact height
 * of width / ratio. setRatio changes the ratio later and triggers a new layout pass.
 */
package nu.vellania.catalyst.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nu.vellania.catalyst.R;

/**
 * Layout with a fixed aspect ratio (width / height). When the height is not given exactly,
 * it is set to width / ratio.
 */
public class RatioFrameLayout extends RelativeLayout {

    /**
     * -1 is the "no ratio" marker. Because it is static and mutable, changing it affects both the
     * fallback and the check in the constructor.
     */
    public static float defaultRatio = -1f;
    public float ratio = defaultRatio;

    public RatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        ratio = attributes.getFloat(R.styleable.RatioFrameLayout_frame_ratio, defaultRatio);

        boolean useDefaultRatio = attributes.getBoolean(R.styleable.RatioFrameLayout_frame_default_ratio, false);
        // The 16:9 fallback applies only when frame_ratio was absent (left at the marker) and the
        // flag is true.
        if (ratio == defaultRatio && useDefaultRatio) {
            // 16:9
            ratio = 1.7777778F;
        }

        attributes.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An exact height, such as a fixed size or a match_parent height, is left as it is.
        boolean hasFixedHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;

        if (!hasFixedHeight && ratio > 0) {
            // height for aspect ratio = width / ratio.
            float width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 with ratio 1.7777778 gives 607.5, which the cast truncates
            // to 607.
            float height = width / ratio;

            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // The new ratio takes effect at the next measure. A ratio of 0 or less turns the forced
        // height off.
        requestLayout();
    }
}

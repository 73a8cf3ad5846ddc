/*
 * Draws a horizontal progress bar split into progressMax equal segments over a rounded background,
 * and can write the progress as text above the bar. Segments up to progress are drawn in
 * progressColor and the rest in progressDefaultColor. The constructor reads sizes and colors from
 * styled attributes once; setProgress stores the value and invalidates, so onDraw rebuilds the
 * layout on every pass. onDraw stores contentTop, barTop, bottom, segmentWidth and progressX in
 * fields that drawStartSegment, drawEndSegment and drawScale then read, so those helpers rely on
 * onDraw's layout step having run first. One shared Paint serves all drawing and measuring, and
 * each step sets the color, text size or transfer mode it needs before use.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvadex.common.R;

import ad.log.core.ByteStringDecoder;

/**
 * 分段进度条，可在上方显示进度数字
 */
public class ProgressScaleView extends View {

    /**
     * 默认间距
     */
    public float defaultPadding = 5;
    /**
     * 默认进度总数
     */
    public int defaultProgressMax = 10;
    /**
     * 默认间隔
     */
    public int defaultInterval = 5;

    /**
     * 默认背景色
     */
    public String defaultBackgroundColor = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 画笔
     */
    public Paint paint = new Paint();

    /**
     * 进度条的间距
     */
    public float padding = 0;

    /**
     * 进度条的总份数
     */
    public int progressMax = defaultProgressMax;

    /**
     * 进度条的背景颜色
     */
    public int backgroundColor = 0;

    /**
     * 默认进度条颜色
     */
    public int progressDefaultColor = 0;

    /**
     * 进度条颜色
     */
    public int progressColor = 0;

    /**
     * 进度条的总高度
     */
    public float progressHeight = 0;

    /**
     * 显示进度数字
     */
    public boolean showScale = false;

    /**
     * 数字大小
     */
    public float scaleFontSize = 14;
    /**
     * 数字颜色
     */
    public int scaleFontColor = Color.GREEN;

    /**
     * 进度数字和进度条的距离
     */
    public float scaleDistance = 0;

    /**
     * 间隔大小
     */
    public int interval = 0;
    /**
     * 进度
     */
    public int progress = 0;
    /**
     * 每段宽度
     */
    public float segmentWidth = 0;

    /**
     * 底部坐标
     */
    public float bottom = 0;

    /**
     * 顶部坐标
     */
    public float barTop = 0;

    /**
     * 绘制进度的上边距离
     */
    public float contentTop = 0;

    /**
     * 已完成进度末端的x轴位置
     */
    public float progressX = 0;

    /**
     * Both rects are allocated once and refilled on each draw rather than created per frame.
     */
    public RectF backgroundRect = new RectF();
    public RectF segmentRect = new RectF();

    static {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public ProgressScaleView(Context context) {
        this(context, null);
    }

    public ProgressScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every styled attribute with a fallback default, so a view declared without attributes
     * still has usable sizes and colors.
     */
    public ProgressScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressScaleView);
        padding = attributes.getDimension(R.styleable.ProgressScaleView_proPadding, defaultPadding);
        progressMax = attributes.getInt(R.styleable.ProgressScaleView_progressMax, defaultProgressMax);
        progress = attributes.getInt(R.styleable.ProgressScaleView_progress, 0);
        // The dimension is truncated to whole pixels, so 5.7px becomes an interval of 5.
        interval = (int) attributes.getDimension(R.styleable.ProgressScaleView_proInterval, defaultInterval);
        backgroundColor = attributes.getColor(R.styleable.ProgressScaleView_proBackgroundColor, Color.parseColor(defaultBackgroundColor));
        progressDefaultColor = attributes.getColor(R.styleable.ProgressScaleView_progressDefaultColor, Color.WHITE);
        progressColor = attributes.getColor(R.styleable.ProgressScaleView_progressColor, Color.GREEN);
        // Only this default goes through dpToPx; the scaleDistance and scaleFontSize defaults
        // below are raw pixel values.
        progressHeight = attributes.getDimension(R.styleable.ProgressScaleView_progressHeight, dpToPx(context, 20));
        scaleDistance = attributes.getDimension(R.styleable.ProgressScaleView_scaleDistance, 5);
        scaleFontSize = attributes.getDimension(R.styleable.ProgressScaleView_scaleFontSize, 14);
        scaleFontColor = attributes.getColor(R.styleable.ProgressScaleView_scaleFontColor, Color.GREEN);
        showScale = attributes.getBoolean(R.styleable.ProgressScaleView_proShowScale, false);
        attributes.getInt(R.styleable.ProgressScaleView_scaleThan, 1);
        // The TypedArray must be recycled after reading, and it cannot be used after this call.
        attributes.recycle();

    }

    /**
     * dp用于尺寸值转成px
     *
     * @param context
     * @param dp
     * @return
     */
    public final Float dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the screen density, so 20dp at density 3 gives 60px.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    /**
     * 绘制进度数字
     *
     * @param canvas
     * @param progress
     */
    private void drawScale(Canvas canvas, int progress) {
        // A progress of zero or below draws no text, so the stale progressX from an earlier draw
        // is never used.
        if (progress > 0) {
            paint.setTextSize(scaleFontSize);
            paint.setColor(scaleFontColor);
            String text = progress + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + progressMax;
            float startX = 0;
            // Below the maximum, the text is centred on the end of the filled part; at or above
            // it, the text is pinned to the right edge so it stays inside the view.
            if (progress < progressMax) {
                startX = this.progressX - measureText(text) / 2;
            } else {
                startX = getWidth() - measureText(text);
            }
            // The baseline sits at the text height, which places the text in the band above
            // contentTop.
            canvas.drawText(text, startX, getTextHeight(), paint);
        }
    }

    /**
     * @param text
     * @return 文字宽度
     */
    public final Float measureText(String text) {
        // Sets the text size first because the shared paint may still hold another size from a
        // previous call.
        paint.setTextSize(scaleFontSize);
        return paint.measureText(text);
    }

    /**
     * 获取字体高度
     *
     * @return
     */
    public final int getTextHeight() {
        // Height is measured from the bounds of a fixed sample string, so it does not change with
        // the digits being shown.
        paint.setTextSize(scaleFontSize);
        Rect rect = new Rect();
        String text = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 绘制进度条
     *
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {

        // contentTop is only recomputed when the scale is shown, making room for the text plus
        // scaleDistance above the bar.
        if (showScale) {
            contentTop = getTextHeight() + scaleDistance;
        }
        // padding serves both as the gap between the background's top and the segments and as the
        // horizontal inset from each side.
        barTop = contentTop + padding;
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        backgroundRect.set(0, contentTop, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, backgroundRect.width() / 2, backgroundRect.width() / 2, paint);


        float nextStartX = 0 + padding;
        float totalWidth = getWidth() - padding * 2;
        // Example: width 200, padding 5, interval 5 and progressMax 10 give totalWidth 190 and
        // segmentWidth (190 - 45) / 10 = 14.5.
        float segmentWidth = (totalWidth - (progressMax - 1) * interval) / progressMax;
        this.segmentWidth = segmentWidth;
        bottom = getHeight() - padding;
        paint.setColor(Color.WHITE);
        for (int i = 1; i <= progressMax; i++) {
            float currentNextStartX = nextStartX + segmentWidth;

            // Segment i (counted from 1) counts as filled once progress reaches i, so a progress
            // above progressMax fills all of them.
            paint.setColor(progress >= i ? progressColor : progressDefaultColor);

            // With progressMax 1 the single segment takes this first branch, so only its left end
            // is rounded.
            if (i == 1) {
                drawStartSegment(canvas, nextStartX, currentNextStartX);
            } else if (i == progressMax) {
                drawEndSegment(canvas, nextStartX, currentNextStartX);
            } else {
                segmentRect.set(nextStartX, barTop, currentNextStartX, bottom);
                canvas.drawRect(segmentRect, paint);
            }
            // After segment i, nextStartX equals padding + i * (segmentWidth + interval); with the
            // numbers above and i = 3 that is 63.5.
            nextStartX += segmentWidth + interval;

            // progressX keeps the position reached after the last filled segment, which is one
            // interval past that segment's right edge.
            if (progress >= i) {
                progressX = nextStartX;
            }
        }

        if (showScale) {
            drawScale(canvas, progress);
        }

    }

    /**
     * 绘制第一段
     *
     * @param canvas
     * @param startX
     * @param endX
     */
    public final void drawStartSegment(Canvas canvas, float startX, float endX) {
        // The rounded rect is drawn one segment wider to the right, and that extra part is then
        // cut away, leaving a rounded left end and a square right end exactly at endX.
        RectF outRectF = new RectF(startX, barTop, endX + segmentWidth, bottom);
        // Because endX is startX + segmentWidth, this cutout covers endX to endX + segmentWidth,
        // which is the added extension.
        RectF cutOutRect = new RectF(startX + segmentWidth, barTop, endX + segmentWidth, bottom);
        drawRoundRectWithCutout(outRectF, cutOutRect, canvas);
    }

    /**
     * 绘制最后一段
     *
     * @param canvas
     * @param startX
     * @param endX
     */
    public final void drawEndSegment(Canvas canvas, float startX, float endX) {
        // Mirror of the start segment: the shape is widened one segment to the left, and the
        // cutout from startX - segmentWidth to startX removes that part, leaving the right end
        // rounded.
        RectF outRectF = new RectF(startX - segmentWidth, barTop, endX, bottom);
        RectF cutOutRect = new RectF(startX - segmentWidth, barTop, endX - segmentWidth, bottom);
        drawRoundRectWithCutout(outRectF, cutOutRect, canvas);
    }

    /**
     * 绘制一个圆角矩形并在其中剪切一个小的矩形
     *
     * @param outRect
     * @param cutOutRect
     * @param canvas
     */
    public final void drawRoundRectWithCutout(RectF outRect, RectF cutOutRect, Canvas canvas) {

        // An offscreen layer is needed so that DST_OUT only clears pixels of the shape just drawn,
        // not the background already on the canvas.
        int saveLayer = saveLayer(canvas);

        // 绘制圆角矩形
        canvas.drawRoundRect(outRect, outRect.height() / 2, outRect.height() / 2, paint);
        // 绘制小矩形以剪切大矩形的一部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT clears the destination wherever this rect is drawn, whatever the paint color.
        canvas.drawRect(cutOutRect, paint);
        // 恢复原来的画布设置
        paint.setXfermode(null);

        // Restoring composites the trimmed layer back onto the canvas and also drops any save
        // levels added after it.
        canvas.restoreToCount(saveLayer);

    }

    /**
     * 按系统版本选择 saveLayer 的重载
     *
     * @param canvas
     * @return
     */
    @SuppressWarnings("deprecation")
    public final int saveLayer(Canvas canvas) {

        int save = 0;
        // From Lollipop onward the overload without save flags is used, which saves everything;
        // older versions pass ALL_SAVE_FLAG explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            save = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
        }else {
            save = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        }

        return save;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取测量模式和尺寸
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only a wrap-content style limit is adjusted; exact sizes keep the measurement made by
        // super.onMeasure.
        if (heightMode == MeasureSpec.AT_MOST) {
            int height = (int) (progressHeight + padding);
            if (showScale) {
                height = (int) (getTextHeight() + scaleDistance + padding + progressHeight);
            }
            // Example: a progressHeight of 60px and a padding of 5 with the scale hidden ask for
            // 65px, capped by the height the parent allows.
            setMeasuredDimension(widthSize, Math.min(heightSize, height));
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // The value is not clamped; onDraw and drawScale handle values outside 0..progressMax as
        // described above.
        this.progress = progress;
        invalidate();
    }

    /**
     * 参数未被使用，仅重新绘制
     *
     * @param scaleThan
     */
    public void setScaleThan(int scaleThan) {

        invalidate();
    }
}

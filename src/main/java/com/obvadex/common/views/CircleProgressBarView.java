/*
 * Draws a ring progress indicator: a full background circle, a stroked arc on top of it starting
 * at twelve o'clock, and optional centered text. The constructor reads the XML attributes first
 * and then builds the paints from them, so initAttributes must run before initPaints and
 * initTextPaint. onSizeChanged derives the center, radius and arc bounds that onDraw uses. Callers
 * set sweepAngle and centerTextValue as public fields before a redraw.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvadex.common.R;

import ad.log.core.ByteStringDecoder;

public class CircleProgressBarView extends View {
    public Context context;
    public int circleBgColor = Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));//圆环背景色
    public int progressColor = Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));//圆环进度色
    /**
     * In pixels; used as the fallback when no stroke width attribute is given.
     */
    public int defaultStrokeWidth = 10;//默认描边宽

    public int circleBgStrokeWidth = defaultStrokeWidth;//圆环背景描边宽
    public int progressStrokeWidth = defaultStrokeWidth;//圆环进度描边宽
    public Paint bgPaint;
    public Paint progressPaint;
    /**
     * Square bounds of the ring, filled in by onSizeChanged; both the arc and the centered text
     * use them.
     */
    public RectF ovalBounds = new RectF();
    public int animationDuration = 1000;
    /**
     * Degrees of the progress arc, running clockwise from the top; a value of 360 closes the ring.
     */
    public float sweepAngle;
    public float centerX;
    public float centerY;
    public float radius;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts in sp; initAttributes converts it to pixels when it is used as the fallback.
     */
    public int centerTextSize = 10;//中心文本大小
    public int centerTextColor = Color.BLACK;//中心文本颜色
    public boolean drawCenterProgressText;//是否在绘制中心进度文本
    public float centerTextValue;//绘制中心进度文本值

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
        initPaints();
        initTextPaint();
    }


    /**
     * 初始化自定义属性
     */
    public final void initAttributes(AttributeSet attrs) {
        // attrs is null when the one-argument constructor is used, and each read then falls back
        // to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBarView);
        circleBgStrokeWidth =
                typedArray.getDimensionPixelOffset(R.styleable.CircleProgressBarView_circleBgStrokeWidth,
                        defaultStrokeWidth);
        progressStrokeWidth =
                typedArray.getDimensionPixelOffset(R.styleable.CircleProgressBarView_progressStrokeWidth,
                        defaultStrokeWidth);
        circleBgColor =
                typedArray.getColor(R.styleable.CircleProgressBarView_circleBgColor, circleBgColor);
        progressColor =
                typedArray.getColor(R.styleable.CircleProgressBarView_progressColor, progressColor);
        animationDuration =
                typedArray.getColor(R.styleable.CircleProgressBarView_circleAnimationDuration, animationDuration);
        drawCenterProgressText =
                typedArray.getBoolean(R.styleable.CircleProgressBarView_isDrawCenterProgressText, false);


        centerTextColor = typedArray.getColor(R.styleable.CircleProgressBarView_centerProgressTextColor,
                centerTextColor);

        // The fallback is 10sp converted to pixels, for example 30px at a scale of 3.
        centerTextSize =
                typedArray.getDimensionPixelOffset(R.styleable.CircleProgressBarView_centerProgressTextSize,
                        spToPx(centerTextSize));
        // Returns the array to its pool, so no reads may follow this call.
        typedArray.recycle();
    }

    /**
     * The paints copy the widths and colors when they are created, so later changes to those
     * fields do not reach them until this runs again.
     */
    public final void initPaints() {
        bgPaint = createStrokePaint(circleBgStrokeWidth, circleBgColor);
        progressPaint = createStrokePaint(progressStrokeWidth, progressColor);
    }

    public final void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(centerTextSize);
        textPaint.setColor(centerTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }


    public final void drawCenterText(Canvas canvas, String centerText) {
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        //ovalBounds.bottom、ovalBounds.top、fontMetricsInt.bottom、fontMetricsInt.top单位为像素
        int startY =
                (int) ((ovalBounds.bottom + ovalBounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        canvas.drawText(centerText, ovalBounds.centerX(), startY, textPaint);
    }


    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public final Paint createStrokePaint(int strokeWidth, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);//设置笔触样式
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //cx,cy设置圆点位置，radius设置圆环的半径，paint设置所绘图形的样式
        canvas.drawCircle(centerX, centerY, radius, bgPaint);//先画背景圆环
        // 270 degrees is the top of the circle, and a positive sweep runs clockwise. With
        // useCenter set to false only the arc is drawn, not a wedge.
        canvas.drawArc(ovalBounds, 270f, sweepAngle, false, progressPaint);//再画进度圆环
        if (drawCenterProgressText) {
            // The cast drops the fraction, so 42.9 is shown as 42 followed by the decoded suffix.
            drawCenterText(canvas, (int) centerTextValue + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so an odd width such as 201 gives a center of 100.
        centerX = w / 2;
        centerY = h / 2;
        // Subtracting the wider stroke keeps the ring inside the view. For example, a 200x160 view
        // with strokes of 10 and 12 gives 80 - 12 = 68.
        radius = Math.min(w, h) / 2 - Math.max(circleBgStrokeWidth, progressStrokeWidth);
        ovalBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }
}

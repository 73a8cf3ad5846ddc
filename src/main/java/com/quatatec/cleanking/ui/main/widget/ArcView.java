/*
 * Draws a view filled with a vertical gradient. The shape is a full-width rectangle whose bottom
 * edge sits arcHeight above the view's bottom, closed underneath by a quadratic curve that dips
 * toward the bottom center. The size comes only from onMeasure, which keeps an axis's size just
 * when the parent gives an exact spec, so onDraw uses whatever viewWidth and viewHeight were last
 * set.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;

import ad.log.core.ByteStringDecoder;

public class ArcView extends View {
    /**
     * Height in pixels of the curved strip, taken from the arcHeight attribute with a default of
     * 0; at 0 the curve lies flat along the rectangle's bottom.
     */
    public int arcHeight;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // 获取自定义的属性值，第二个参数是默认值
        arcHeight = ta.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        ta.getColor(R.styleable.ArcView_bgColor, Color.parseColor(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        // 画笔
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置填充样式
        paint.setStyle(Paint.Style.FILL);
        // 线性渲染   LinearGradient (coorX1, coorY1, coorX2, coorY2, mColors, mPositions, TileMode mode)
        // coorX1, coorY1 开始渲染点坐标   coorX2, coorY2 结束渲染点坐标  mColors 设置渲染颜色数组  mPositions  设置渲染颜色位置  TileMode 渲染模式
        LinearGradient lg = new LinearGradient(750, 0, 750, 1200, new int[]{Color.rgb(40, 208, 170), Color.rgb(45, 185, 240)}, new float[]{0.00F, 0.90F}, Shader.TileMode.CLAMP);
        // 指定画笔 渲染器
        paint.setShader(lg);
        // 画自身尺寸长方形，底部留出弧形高度
        canvas.drawRect(new Rect(0, 0, viewWidth, viewHeight - arcHeight), paint);
        // 声明一个路径
        Path path = new Path();
        // 指定开始点
        path.moveTo(0, viewHeight - arcHeight);
        // 二阶贝塞尔曲线，画出底部弧形
        path.quadTo(viewWidth / 2, viewHeight, viewWidth, viewHeight - arcHeight);
        // 画曲线
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED specs leave the field as it was, which is 0 before any exact
        // spec arrives.
        if (wMode == MeasureSpec.EXACTLY) {
            this.viewWidth = wSize;
        }
        if (hMode == MeasureSpec.EXACTLY) {
            this.viewHeight = hSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }
}

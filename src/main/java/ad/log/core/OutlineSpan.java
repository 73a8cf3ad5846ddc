package ad.log.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/*
 >>>>>> OutlineSpan <<<<<<

 - 功能描述：绘制文本的描边效果
 */
public class OutlineSpan extends BaseTextSpan {

    public int color;
    public int strokeWidth;
    public final Paint outlinePaint = new Paint();

    @Override public void drawText(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text,
                                   int lineStart, int lineEnd, float left, int top, int baseLine, int bottom) {

        outlinePaint.set(paint);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setTextSize(paint.getTextSize());
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(color);
        canvas.drawText(text, lineStart, lineEnd, left, baseLine, outlinePaint);
    }

    public OutlineSpan setColor(int color) {
        this.color = color;
        return this;
    }

    public OutlineSpan setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

}

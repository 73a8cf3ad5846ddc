package ad.log.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/** A span that draws over each line's background, before the line's text is drawn. */
public abstract class BaseTextSpan implements LineBackgroundSpan {
    public abstract void drawText(Canvas canvas, Paint paint, CharSequence text, int lineStart, int lineEnd,
                                  float left, int top, int baseLine, int bottom);

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        drawText(canvas, paint, text, start, end, left, top, baseline, bottom);
    }
}

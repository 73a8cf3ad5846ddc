package ad.log.core;

import android.view.View;

/** One size attribute of a view (value in px), applied by the subclass. */
public abstract class ViewCell {
    public final int value;
    public final int baseWidth;
    public final int baseHeight;

    public ViewCell(int value, int baseWidth, int baseHeight) {
        this.value = value;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /** The attribute's flag. */
    public abstract int getMaxValue();

    /** Whether the value scales with the width when no base is given. */
    public abstract boolean isFixed();

    public abstract void setMinHeight(View view, int height);

    public void apply(View view) {
        setMinHeight(view, value);
    }
}

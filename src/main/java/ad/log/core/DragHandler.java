/*
 * Resizes an SSP view while it is dragged: a(dx, dy) turns the vertical drag into a new layout
 * height held between the two bounds from f.a, and a() stores 1 and the current time in the array
 * from f.c, then switches to HALF_WEBVIEW only when the value read through f.d is DEFAULT.
 */
package ad.log.core;

import android.view.ViewGroup;

import com.mcto.sspsdk.a.e.b;
import com.mcto.sspsdk.constant.d;
import com.mcto.sspsdk.constant.e;
import com.mcto.sspsdk.e.l.f;

/**
 * SSP 组件的拖动处理类：拖动时调整视图高度
 *
 */
public class DragHandler implements b.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili {

    public final f view;

    public DragHandler(f view) {
        this.view = view;
    }

    @Override
    public void a(float dx, float dy) {
        ViewGroup.LayoutParams layoutParams;
        int measuredHeight = this.view.getMeasuredHeight() - ((int) dy);
        int clampedHeight;
        // 将拖动后的高度限制在最小/最大高度之间
        if(measuredHeight < f.a(this.view)[0]) {
            clampedHeight = f.a(this.view)[0];
            // Shift dy so the height lands exactly on the bound: with height 300, dy 150 and lower
            // bound 200, the raw height is 150, dy becomes 100, and the final height is 300 - 100
            // = 200.
            dy -= clampedHeight - measuredHeight;
        }
        else if(measuredHeight > f.a(this.view)[1]) {
            clampedHeight = f.a(this.view)[1];
            dy -= clampedHeight - measuredHeight;
        }
        layoutParams = this.view.getLayoutParams();
        layoutParams.height = this.view.getMeasuredHeight() - ((int) dy);
        this.view.setLayoutParams(layoutParams);
    }

    @Override
    public void a() {
        f.c(this.view)[0] = 1L;
        f.c(this.view)[1] = System.currentTimeMillis();
        if(f.d(this.view).LIIiIIlILiIIilIIiLlILIliLIilLiLIIili() == e.DEFAULT) {
            f.a(this.view, d.HALF_WEBVIEW);
        }
    }

}

// Stand-in for an iQIYI SSP SDK internal: its half-screen landing page view (height limits, drag times, mode).
package com.mcto.sspsdk.e.l;

import android.content.Context;
import android.widget.FrameLayout;

import com.mcto.sspsdk.constant.d;
import com.mcto.sspsdk.constant.e;

public class f extends FrameLayout {

    /** The page's state holder. */
    public static class State {
        private e state = e.DEFAULT;

        public e LIIiIIlILiIIilIIiLlILIliLIilLiLIIili() {
            return state;
        }

        public void set(e state) {
            this.state = state;
        }
    }

    private final int[] heightLimits;
    private final long[] dragTimes = new long[2];
    private final State state = new State();
    private d mode = d.FULL_WEBVIEW;

    public f(Context context, int minHeight, int maxHeight) {
        super(context);
        heightLimits = new int[]{minHeight, maxHeight};
    }

    /** Minimum and maximum height. */
    public static int[] a(f view) {
        return view.heightLimits;
    }

    /** Whether it was dragged, and when. */
    public static long[] c(f view) {
        return view.dragTimes;
    }

    public static State d(f view) {
        return view.state;
    }

    public static void a(f view, d mode) {
        view.mode = mode;
    }

    public d getMode() {
        return mode;
    }
}

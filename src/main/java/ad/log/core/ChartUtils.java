package ad.log.core;

import android.content.res.Resources;

/** Size conversion of the chart model. */
public final class ChartUtils {
    private ChartUtils() {
    }

    /** dp to pixels at the screen's density. */
    public static float convertSize(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

package ad.log.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Window helpers for activities. */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Keeps the page's content below the status bar. */
    public static void fitStatusBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content == null ? null : content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(true);
            child.requestApplyInsets();
        }
    }
}

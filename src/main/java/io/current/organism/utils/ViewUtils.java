package io.current.organism.utils;

import android.view.View;

/** View helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void removeParent(View view) {
        UIUtils.removeFromParent(view);
    }
}

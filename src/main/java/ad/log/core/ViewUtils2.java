package ad.log.core;

import android.view.View;

/** Shows and hides views. */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}

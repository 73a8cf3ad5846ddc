/*
 * Contract for driving a refresh layout: changing its RefreshState, building height animators, and
 * registering components for palette color and listener callbacks. Every setter and reset returns
 * RefreshLayoutController, allowing chained calls. getState yields the RefreshLayout itself rather
 * than a RefreshState.
 */
package ad.log.core;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayoutController {
    @NonNull
    RefreshLayout getState();

    RefreshLayoutController setState(@NonNull RefreshState state);

    ValueAnimator createAnimator(int height);

    RefreshLayoutController setPaletteColor(@NonNull RefreshComponent listener, int color);

    RefreshLayoutController setListener(@NonNull RefreshComponent listener, boolean translationContent);

    RefreshLayoutController reset();

    RefreshLayoutController setReboundDuration(int r, boolean target);
}

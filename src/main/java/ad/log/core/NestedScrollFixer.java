/*
 * When the root view is a CoordinatorLayout, turns off nested scrolling in the refresh state and
 * reports through options whether each direct AppBarLayout child is fully expanded or fully
 * collapsed. Any Throwable raised during setup is caught and printed.
 */
package ad.log.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NestedScrollFixer {
  public static void applyScrollFix(final View rootView, RefreshLayoutController state, ScrollOptions options) {
    try {
      if (rootView instanceof CoordinatorLayout) {
          state.getState().setEnableNestedScroll(false);
        ViewGroup parentView = (ViewGroup) rootView;
        for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
          View child = parentView.getChildAt(i);

          if (child instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) child;
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
              @Override
              public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and equals minus the total scroll
                // range when it is fully collapsed. For example, with a range of 200, an offset of
                // -200 gives bottom true and top false.
                boolean top = i >= 0;
                boolean bottom = i + appBarLayout.getTotalScrollRange() <= 0;
                options.updateEdges(top, bottom);
              }
            });
          }
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}

/*
 * Lets an activity's or fragment's content draw beneath a translucent status bar and paints the
 * status bar area with a placeholder view. Each public method first adds FLAG_TRANSLUCENT_STATUS
 * to the window, then takes the content frame (Window.ID_ANDROID_CONTENT) and adjusts its first
 * child, a trailing StatusBarView, or a passed-in view through padding, top margin and
 * fitsSystemWindows. The state between calls lives on the views as tags. One tag marks the
 * placeholder added to the decor view so a later call can find and remove it, and another marks a
 * child whose top margin already includes the status bar height. The status bar height is read
 * from a system dimension resource on every call, and the collapsing-toolbar variant also fades
 * its placeholder as the app bar scrolls.
 */
package com.quatatec.cleanking.widget.statusbarcompat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds only static helpers and no fields besides the two tag constants, so all bookkeeping
 * between calls is carried by the views' own tags.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class StatusBarCompatKitKat {
    /**
     * Tag put on the placeholder in the decor view; lookups go through findViewWithTag, which
     * matches any view whose tag equals this string.
     */
    private static final String TAG_FAKE_STATUS_BAR_VIEW = ad.log.core.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Marker tag meaning "top margin already raised by the status bar height"; the add and remove
     * margin helpers check it so neither applies twice in a row.
     */
    private static final String TAG_MARGIN_ADDED = ad.log.core.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Adds a full-width view, statusBarHeight tall and pinned to the top, as the last child of the
     * decor view, so it is drawn over earlier children. It does not remove an earlier placeholder,
     * which is why callers call removeFakeStatusBarViewIfExist first. It returns the view so the
     * collapsing-toolbar path can change its alpha.
     */
    private static View addFakeStatusBarView(Activity activity, int statusBarColor, int statusBarHeight) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(params);
        fakeStatusBarView.setBackgroundColor(statusBarColor);
        fakeStatusBarView.setTag(TAG_FAKE_STATUS_BAR_VIEW);
        decorView.addView(fakeStatusBarView);
        return fakeStatusBarView;
    }

    /**
     * Raises the top margin once; the layout params must be FrameLayout.LayoutParams or the cast
     * throws. Example: topMargin 0 and height 72 give 72, and a second call sees the tag and
     * leaves it at 72. Any earlier tag on the child is overwritten.
     */
    private static void addMarginTopToContentChild(View contentChild, int statusBarHeight) {
        if (contentChild == null) {
            return;
        }
        if (!TAG_MARGIN_ADDED.equals(contentChild.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
            lp.topMargin += statusBarHeight;
            contentChild.setLayoutParams(lp);
            contentChild.setTag(TAG_MARGIN_ADDED);
        }
    }

    /**
     * getIdentifier returns 0 when the resource is not found, so the height stays 0 and every
     * padding or margin change built on it adds nothing. getDimensionPixelOffset truncates the
     * dimension to whole pixels.
     */
    private static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier(ad.log.core.StringDecoder.decode(new byte[]{}, new byte[]{}), ad.log.core.StringDecoder.decode(new byte[]{}, new byte[]{}), ad.log.core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Removes at most one placeholder, the first view in the decor tree whose tag matches.
     */
    private static void removeFakeStatusBarViewIfExist(Activity activity) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = decorView.findViewWithTag(TAG_FAKE_STATUS_BAR_VIEW);
        if (fakeStatusBarView != null) {
            decorView.removeView(fakeStatusBarView);
        }
    }

    /**
     * Reverses addMarginTopToContentChild and clears the tag. Example: 72 minus 72 returns the
     * margin to 0. If the height passed differs from the one added, the margin does not return to
     * its earlier value.
     */
    private static void removeMarginTopOfContentChild(View contentChild, int statusBarHeight) {
        if (contentChild == null) {
            return;
        }
        if (TAG_MARGIN_ADDED.equals(contentChild.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
            lp.topMargin -= statusBarHeight;
            contentChild.setLayoutParams(lp);
            contentChild.setTag(null);
        }
    }

    /**
     * Colors the status bar by overlaying a placeholder and pushing the content below it with a
     * top margin.
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        // 透明状态栏
        int option = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.addFlags(option);

        ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);

        // The content frame may be empty, giving null here; the margin helper and the guard below
        // both tolerate that.
        final View contentChild = contentView.getChildAt(0);

        final int statusBarHeight = getStatusBarHeight(activity);
        // 移除假的 View
        removeFakeStatusBarViewIfExist(activity);
        // Removing before adding keeps a single placeholder across repeated calls, for example
        // when the color changes.
        addFakeStatusBarView(activity, statusBarColor, statusBarHeight);
        // The translucent flag lets content extend under the status bar, so the margin moves it
        // below the placeholder.
        addMarginTopToContentChild(contentChild, statusBarHeight);
        if (contentChild != null) {
            // Turned off so the system does not also inset the child by the status bar height on
            // top of the margin.
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
    }

    /**
     * Extends the toolbar under the status bar and shows a placeholder only while the app bar is
     * collapsed past the scrim trigger.
     */
    public static void setStatusBarColorForCollapsingToolbar(Activity activity, final AppBarLayout appBarLayout,
                                                             final CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusColor) {
        Window window = activity.getWindow();
        // 透明状态栏
        int option = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.addFlags(option);

        ViewGroup contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        final View contentChild = contentView.getChildAt(0);
        // Every view from the content root down to the toolbar drops fitsSystemWindows, so the
        // only inset is the one applied to the toolbar below. The CollapsingToolbarLayout must
        // have at least one child.
        contentChild.setFitsSystemWindows(false);

        ((View) appBarLayout.getParent()).setFitsSystemWindows(false);
        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.getChildAt(0).setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);

        // A null tag means the toolbar has not been extended yet, and setting it to true
        // afterwards keeps later calls from growing it again. Example: height 168 and status bar
        // 72 give 240, with top padding going from 0 to 72.
        if (toolbar.getTag() == null) {
            CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            int statusBar = getStatusBarHeight(activity);
            toolbarLayoutParams.height += statusBar;
            toolbar.setLayoutParams(toolbarLayoutParams);
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBar, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.setTag(true);
        }
        int statusBarHeight = getStatusBarHeight(activity);

        removeFakeStatusBarViewIfExist(activity);
        // The margin is taken back so the content sits under the status bar, and the placeholder
        // lies over it.
        removeMarginTopOfContentChild(contentChild, statusBarHeight);
        final View statusView = addFakeStatusBarView(activity, statusColor, statusBarHeight);

        // Sets the starting alpha from the app bar's current offset, since the listener only
        // reacts to later offset changes.
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout
                .getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int verticalOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // The status bar counts as collapsed once the scroll distance passes the height minus
            // the scrim trigger. Example: height 600 and trigger 300 mean an offset of -350 shows
            // the placeholder and -200 hides it.
            if (Math.abs(verticalOffset) > (appBarLayout.getHeight() - collapsingToolbarLayout
                    .getScrimVisibleHeightTrigger())) {
                // 刚开始进来时，应该判断当前appbar偏移情况；
                statusView.setAlpha(1);
            } else {
                statusView.setAlpha(0);
            }
        } else {
            // Without an AppBarLayout.Behavior the offset can't be read, so the placeholder starts
            // hidden.
            statusView.setAlpha(0);
        }

        // Fades the placeholder in step with the toolbar's scrim and uses its animation duration.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) > (appBarLayout.getHeight() - collapsingToolbarLayout
                        .getScrimVisibleHeightTrigger())) {
                    // A fade starts only from a fully settled alpha of exactly 0 or 1, so a fade
                    // already under way is left to finish rather than being restarted on every
                    // offset event.
                    if (statusView.getAlpha() == 0) {
                        statusView.animate().cancel();
                        statusView.animate().alpha(1)
                                .setDuration(collapsingToolbarLayout.getScrimAnimationDuration()).start();
                    }
                } else {
                    if (statusView.getAlpha() == 1) {
                        statusView.animate().cancel();
                        statusView.animate().alpha(0)
                                .setDuration(collapsingToolbarLayout.getScrimAnimationDuration()).start();
                    }
                }

            }
        });
    }

    /**
     * Paints the status bar area with a drawable resource through a StatusBarView appended to the
     * content frame rather than to the decor view.
     */
    public static void setStatusBarGradientColor(Activity activity, int gradientColorRes) {
        //透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View contentChild = contentView.getChildAt(0);
        View lastChild = contentView.getChildAt(contentView.getChildCount() - 1);

        // 已经为ContentView设置了一个 fake StatusBar
        if (lastChild instanceof StatusBarView) {
            // A trailing StatusBarView means an earlier call already set up the layout, so only
            // its background changes.
            lastChild.setBackgroundResource(gradientColorRes);
            contentChild = lastChild;
        } else {
            // Pushes the first child below the status bar area; left, right and bottom padding are
            // reset to 0.
            contentChild.setPadding(0, getStatusBarHeight(activity), 0, 0);
            // LinearLayout params are given, and the view is appended as the content frame's last
            // child with status-bar height.
            StatusBarView fakeStatusBarView = new StatusBarView(activity);
            fakeStatusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            fakeStatusBarView.setBackgroundResource(gradientColorRes);
            contentView.addView(fakeStatusBarView);
            contentChild = fakeStatusBarView;
        }

        // Removes any decor-view placeholder left by setStatusBarColor so only the content-frame
        // one remains visible.
        final int statusBarHeight = getStatusBarHeight(activity);
        // 移除假的 View
        removeFakeStatusBarViewIfExist(activity);
        removeMarginTopOfContentChild(contentChild, statusBarHeight);
        if (contentChild != null) {
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
    }

    /**
     * Lets content draw under the status bar while keeping the first child's content below it
     * through padding.
     */
    public static void translucentStatusBar(Activity activity) {
        //透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        // 设置根布局的参数
        View contentChild = contentView.getChildAt(0);
        final int count = contentView.getChildCount();
        View lastChild = contentView.getChildAt(count - 1);
        // A trailing StatusBarView from setStatusBarGradientColor is removed, and the first child
        // keeps the padding already added for it.
        if (lastChild instanceof StatusBarView) {
            contentView.removeView(contentView.getChildAt(contentView.getChildCount() - 1));
        } else {
            // Not guarded by a tag, so each call without a trailing StatusBarView adds another
            // status bar height, for example 0, then 72, then 144.
            contentChild.setPadding(contentChild.getPaddingLeft(), contentChild.getPaddingTop() + getStatusBarHeight(activity),
                    contentChild.getPaddingRight(), contentChild.getPaddingBottom());
        }
        final int statusBarHeight = getStatusBarHeight(activity);
        // 移除假的 View
        removeFakeStatusBarViewIfExist(activity);
        // Undoes any margin left by setStatusBarColor, since padding now provides the offset.
        removeMarginTopOfContentChild(contentChild, statusBarHeight);
        if (contentChild != null) {
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
    }

    /**
     * Fragment variant that clears the activity-level adjustments and offsets the fragment's own
     * view instead.
     */
    public static void translucentStatusBarForFragment(Fragment fragment) {
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = fragment.getActivity().findViewById(Window.ID_ANDROID_CONTENT);
        // findViewById can return null here; the steps that use the content frame directly are
        // guarded.
        if (contentView != null) {
            View lastChild = contentView.getChildAt(contentView.getChildCount() - 1);
            if (lastChild instanceof StatusBarView) {
                contentView.removeView(lastChild);
                // Padding on the frame and on its first child is reset to all zeros, wiping any
                // earlier values rather than subtracting the height.
                contentView.setPadding(0, 0, 0, 0);
            }
            if (contentView.getChildAt(0) != null) {
                contentView.getChildAt(0).setPadding(0, 0, 0, 0);
            }
        }
        final int statusBarHeight = getStatusBarHeight(fragment.getActivity());
        removeFakeStatusBarViewIfExist(fragment.getActivity());
        removeMarginTopOfContentChild(contentView, statusBarHeight);
        View fragmnetView = fragment.getView();
        if (fragmnetView != null) {
            // For a ScrollView the offset goes on its single child, so the scrolled content moves
            // and the viewport stays full height.
            if (fragmnetView instanceof ScrollView) {
                View view = ((ViewGroup) fragmnetView).getChildAt(0);
                if (view != null) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(fragment.getContext()),
                            view.getPaddingRight(), view.getPaddingBottom());
                }
            } else {
                fragmnetView.setPadding(fragmnetView.getPaddingLeft(), fragmnetView.getPaddingTop() + getStatusBarHeight(fragment.getContext()),
                        fragmnetView.getPaddingRight(), fragmnetView.getPaddingBottom());
            }

            // Keeps the system from applying its own inset on top of the padding just added.
            ViewCompat.setFitsSystemWindows(fragmnetView, false);
        }
    }

    /**
     * Lets content such as a full-bleed image draw under the status bar with no padding added,
     * only undoing what earlier calls set up.
     */
    public static void translucentStatusBarForImage(Activity activity) {
        //透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        // 设置根布局的参数
        View contentChild = contentView.getChildAt(0);
        final int count = contentView.getChildCount();
        View lastChild = contentView.getChildAt(count - 1);
        if (lastChild instanceof StatusBarView) {
            contentView.removeView(contentView.getChildAt(contentView.getChildCount() - 1));
            // Only runs when a StatusBarView was present, clearing the padding
            // setStatusBarGradientColor gave the first child.
            contentChild.setPadding(0, 0, 0, 0);
        }
        final int statusBarHeight = getStatusBarHeight(activity);
        // 移除假的 View
        removeFakeStatusBarViewIfExist(activity);
        removeMarginTopOfContentChild(contentChild, statusBarHeight);
        if (contentChild != null) {
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
    }

    /**
     * Same as translucentStatusBar(Activity) except that the padding and the margin and
     * fitsSystemWindows steps act on the given view; it must be non-null when no trailing
     * StatusBarView exists.
     */
    public static void translucentStatusBar(Activity activity, View shadowView) {
        //透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        // 设置根布局的参数
        View contentChild = shadowView;
        final int count = contentView.getChildCount();
        View lastChild = contentView.getChildAt(count - 1);
        if (lastChild instanceof StatusBarView) {
            contentView.removeView(contentView.getChildAt(contentView.getChildCount() - 1));
        } else {
            contentChild.setPadding(contentChild.getPaddingLeft(), contentChild.getPaddingTop() + getStatusBarHeight(activity),
                    contentChild.getPaddingRight(), contentChild.getPaddingBottom());
        }
        final int statusBarHeight = getStatusBarHeight(activity);
        // 移除假的 View
        removeFakeStatusBarViewIfExist(activity);
        removeMarginTopOfContentChild(contentChild, statusBarHeight);
        if (contentChild != null) {
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
    }

    /**
     * Same as translucentStatusBarForFragment(Fragment) except that the status bar padding goes on
     * the given view. That view must be non-null, and each call adds another status bar height to
     * its top padding.
     */
    public static void translucentStatusBarForFragment(Fragment fragment, View shadowView) {
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = fragment.getActivity().findViewById(Window.ID_ANDROID_CONTENT);
        if (contentView != null) {
            View lastChild = contentView.getChildAt(contentView.getChildCount() - 1);
            if (lastChild instanceof StatusBarView) {
                contentView.removeView(lastChild);
                contentView.setPadding(0, 0, 0, 0);
            }
            if (contentView.getChildAt(0) != null) {
                contentView.getChildAt(0).setPadding(0, 0, 0, 0);
            }
        }
        final int statusBarHeight = getStatusBarHeight(fragment.getActivity());
        removeFakeStatusBarViewIfExist(fragment.getActivity());
        removeMarginTopOfContentChild(contentView, statusBarHeight);
        shadowView.setPadding(shadowView.getPaddingLeft(), shadowView.getPaddingTop() + getStatusBarHeight(fragment.getContext()),
                shadowView.getPaddingRight(), shadowView.getPaddingBottom());
        ViewCompat.setFitsSystemWindows(shadowView, false);
    }
}

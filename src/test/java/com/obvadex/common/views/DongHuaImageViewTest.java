package com.obvadex.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DongHuaImageViewTest {

    @Test
    public void bouncesUpByAtMostThirtyPixelsFromWhereItWasLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        DongHuaImageView view = new DongHuaImageView(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 100);
        lp.topMargin = 200;
        root.addView(view, lp);

        // the top as each frame's bounce step leaves it, once laid out: a sampling animator started
        // after the view's own runs after it in every frame
        List<Integer> tops = new ArrayList<>();
        ValueAnimator sampler = ValueAnimator.ofFloat(0f, 1f);
        sampler.setDuration(4000);
        sampler.addUpdateListener(a -> {
            if (view.baseTop == 200) tops.add(view.getTop());
        });
        sampler.start();
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tops.size() > 50);
        int highest = Collections.min(tops);
        assertTrue("highest top " + highest, highest >= 170 && highest <= 171);
        assertEquals(200, (int) Collections.max(tops));
    }

    @Test
    public void stopsBouncingWhenRemovedAndBouncesAgainWhenBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        DongHuaImageView view = new DongHuaImageView(activity);
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        root.removeView(view);
        assertEquals(1, topsOver(view).size());
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        assertTrue(topsOver(view).size() > 1);
    }

    /** The distinct tops the view takes over three seconds of frames. */
    private static Set<Integer> topsOver(DongHuaImageView view) {
        Set<Integer> tops = new HashSet<>();
        ValueAnimator sampler = ValueAnimator.ofFloat(0f, 1f);
        sampler.setDuration(3000);
        sampler.addUpdateListener(a -> tops.add(view.getTop()));
        sampler.start();
        shadowOf(Looper.getMainLooper()).idle();
        return tops;
    }
}

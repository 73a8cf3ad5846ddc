/*
 * A layout that bobs up and down without end. startBounce runs an endless animator from 0 to 30
 * and back, and each frame sets the view's top to baseTop minus that offset. onLayout records
 * baseTop so the offset is measured from the laid-out position. Attaching to the window restarts
 * the animator and detaching cancels it.
 */
package com.obvadex.common.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import ad.log.core.ByteStringDecoder;

public class DongHuaImageView extends RelativeLayout {

    public static final String tag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Top edge recorded in the last layout pass; it is 0 until the first layout.
     */
    public int baseTop;//抛物线原点
    private ValueAnimator bounce;

    public DongHuaImageView(Context context) {
        super(context);
        //启动上下跳动动画
        startBounce();
    }

    public static int getBaseTop(DongHuaImageView dongHuaImageView) {
        return dongHuaImageView.baseTop;
    }

    public final void startBounce() {
        // Offsets in pixels, reaching 30 above baseTop at mid-cycle and then returning.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 30, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // setTop moves only the top edge, not the bottom.
                setTop(getBaseTop(DongHuaImageView.this) - value);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            public int index = 0;
            public int frameCount = 3;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Across repeats this gives 1, 2, 0, 1, and so on.
                int frame = ++index % frameCount;
            }
        });

        //从头重复
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        //重复
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Math.random is in [0, 1), so the duration falls between 2000 and 2499 ms, and views
        // started together drift out of step.
        int rand = (int) (Math.random() * 500 + 2000);
        String duration = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + rand;
        valueAnimator.setDuration(rand);
        valueAnimator.start();
        // Kept so that attaching and detaching can restart and cancel this same animator.
        bounce = valueAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling on detach leaves the animator not started, so reattaching starts it again; an
        // animator that is already running is left alone.
        if (!bounce.isStarted()) bounce.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the endless bounce would keep running and hold the view
        bounce.cancel();
    }

    /**
     * 布局时记录原始顶部位置
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Set after super so that each layout pass resets the bounce origin to the new top.
        baseTop = t;
    }

}

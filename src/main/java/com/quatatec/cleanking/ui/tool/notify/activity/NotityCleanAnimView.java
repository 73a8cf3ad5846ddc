/*
 * Runs a staged cleaning animation inside a RelativeLayout inflated from layout_notity_clean_anim.
 * setExpanded resizes contentLayout and calls playExpandAnim, whose fade-in listener starts
 * startIconRotation. When the first animator of that rotation set ends, startCountAnim counts the
 * stored CountEntity size down to zero while stepping rootLayout and titleLine through three ARGB
 * values. When the count ends, the view either switches to showFinishState or reports straight to
 * the AnimationStateListener, depending on SDK level. updateCount must store a CountEntity before
 * the chain reaches startCountAnim, and every listener is a plain field read at callback time.
 */
package com.quatatec.cleanking.ui.tool.notify.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.callback.OnColorChangeListener;
import com.quatatec.cleanking.ui.main.bean.CountEntity;

import ad.log.core.AnimationStateListener;
import ad.log.core.StringDecoder;

public class NotityCleanAnimView extends RelativeLayout {
    public Context context;
    public RelativeLayout layoutCount;
    public ImageView outerIcon;
    public ImageView innerIcon;
    public RelativeLayout contentLayout;
    public TextView sizeText;
    public TextView unitText;
    public LinearLayout scanLayout;
    public RelativeLayout rootLayout;
    public LinearLayout titleLine;
    /**
     * Replaced on every startIconRotation call and handed to startCountAnim, which ends that
     * instance when the count finishes.
     */
    public AnimatorSet animatorSet;
    /**
     * Read when each callback fires, so setting it after an animation has begun still takes
     * effect; null skips every notification.
     */
    public AnimationStateListener animationStateListener;
    public TextView countText;
    public ImageView backIcon;
    public ActionClickListener clickListener;
    public LinearLayout notNetLayout;
    public TextView titleText;
    public TextView animTitleText;
    public LottieAnimationView lottieView;
    public OnColorChangeListener colorChangeListener;
    /**
     * Set only by updateCount, always with a non-null value; the rotation chain reads it through
     * getCountEntity.
     */
    public CountEntity countEntity;

    /**
     * Empty; the no-network layout's click handler calls it.
     */
    public void onDetach() {
    }

    public NotityCleanAnimView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors inflate the same layout through initView, so views created in XML or in
     * code get identical children.
     */
    public NotityCleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * These static forwarders expose playLottie, showFinishState and the countEntity and listener
     * fields through a view argument.
     */
    public static void accessPlayLottie(NotityCleanAnimView view) {
        view.playLottie();
    }

    public static void accessShowFinishState(NotityCleanAnimView view) {
        view.showFinishState();
    }

    public static CountEntity getCountEntity(NotityCleanAnimView view) {
        return view.countEntity;
    }

    public static AnimationStateListener getAnimationStateListener(NotityCleanAnimView view) {
        return view.animationStateListener;
    }

    /**
     * Builds three float animators on property names from StringDecoder.decode and starts two of
     * them together. When the 500 ms one ends, the count phase begins, while the 200 ms one keeps
     * looping.
     */
    public void startIconRotation(ImageView innerIcon, ImageView outerIcon,final CountEntity countEntity){
        try{
            ObjectAnimator rotationAnimatorInner = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 360f});
            ObjectAnimator rotationAnimatorOuter = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 360f});
            // The span from -35 to 325 is 360 units, the same span as the two outerIcon animators.
            ObjectAnimator rotationAnimatorOuter2 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{-35f, 325f});
            rotationAnimatorInner.setDuration(500);
            rotationAnimatorOuter.setDuration(300);
            // Repeats forever with linear timing, so it only stops when something ends or cancels
            // it.
            rotationAnimatorOuter.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimatorOuter.setInterpolator(new LinearInterpolator());

            rotationAnimatorOuter2.setDuration(200);
            rotationAnimatorOuter2.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimatorOuter2.setInterpolator(new LinearInterpolator());

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(rotationAnimatorOuter);

            // 添加动画监听器
            rotationAnimatorInner.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Handler() binds to the calling thread's Looper. 600 ms after start, the 500
                    // ms animator has already ended, so playLottie runs about 100 ms after the
                    // count phase has begun.
                    new Handler().postDelayed(() -> {
                        playLottie();
                    }, 600);
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    startCountAnim(animatorSet, countEntity);
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            // 播放旋转动画
            AnimatorSet set=new AnimatorSet();
            // This set's own end never arrives because one child repeats forever, so the chain
            // advances through rotationAnimatorInner's listener instead.
            set.playTogether(rotationAnimatorInner,rotationAnimatorOuter2);
            set.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so every lookup below searches the
        // freshly inflated children.
        View container = inflater.inflate(R.layout.layout_notity_clean_anim, this,true);
        contentLayout = container.findViewById(R.id.viewt);
        titleLine = container.findViewById(R.id.line_title);
        ImageView iconDun = container.findViewById(R.id.iv_dun);
        backIcon = container.findViewById(R.id.iv_back);
        titleText = container.findViewById(R.id.tv_qltitle);
        outerIcon = container.findViewById(R.id.icon_outer);
        innerIcon = container.findViewById(R.id.icon_inner);
        scanLayout = container.findViewById(R.id.layout_scan);
        lottieView = container.findViewById(R.id.view_lottie);
        LottieAnimationView lottieViewFinish = container.findViewById(R.id.view_lottie_finish);
        layoutCount = container.findViewById(R.id.layout_count);
        countText = container.findViewById(R.id.text_count);
        unitText = container.findViewById(R.id.text_unit);
        sizeText = container.findViewById(R.id.tv_size);
        TextView textGb = container.findViewById(R.id.tv_gb);
        rootLayout = container.findViewById(R.id.layout_root);
        ConstraintLayout layoutCleanFinish = container.findViewById(R.id.layout_clean_finish);
        notNetLayout = container.findViewById(R.id.layout_not_net);
        animTitleText = container.findViewById(R.id.tv_anim_title);
        FrameLayout layoutAnim = container.findViewById(R.id.fl_anim);
        NestedScrollView nScrollView = container.findViewById(R.id.n_scroll_view);


        // The method references resolve the listener fields at click time, so a listener set later
        // through setListener is still seen.
        backIcon.setOnClickListener(this::onBackClick);
        notNetLayout.setOnClickListener(this::onNotNetClick);
    }

    /**
     * Needs a non-null countEntity whose total size Float.valueOf accepts. The count runs 3000 ms,
     * with two 1000 ms color animators alongside.
     */
    public void startCountAnim(AnimatorSet animatorSet, CountEntity countEntity) {
        // Resolves to ValueAnimator.ofFloat(float...) with no target. With a total of 250, the
        // text shows 250 at start, round(125.0)=125 at 1500 ms under the default
        // accelerate-decelerate timing, and 0 at the end.
        ValueAnimator animator = ObjectAnimator.ofFloat(Float.valueOf(countEntity.getTotalSize()), 0f);
        animator.setDuration(3000);
        countEntity.getUnit();
        animator.addUpdateListener(this::updateCountText);
        animator.addListener(new Animator.AnimatorListener(){

            @Override
            public void onAnimationStart(Animator animation) {
                // Below API 24 the listener is told at count start, since showFinishState, which
                // otherwise sends this call, is skipped on those levels.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (animationStateListener != null) {
                        animationStateListener.getCountEntity();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends the set passed in from startIconRotation before the finish phase.
                if (animatorSet != null) {
                    animatorSet.end();}
                // From API 24 the finish Lottie takes over and reports onAnimationEnd when it
                // completes. Below that level the listener hears it here, so either level sends
                // one getCountEntity call and one onAnimationEnd call per chain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showFinishState();
                }else {
                    if (animationStateListener!= null) {
                        animationStateListener.onAnimationEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // ArgbEvaluator blends the int across the three opaque ARGB values, first to second over
        // the first half of its progress and second to third over the rest, after a 100 ms delay.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(rootLayout, StringDecoder.decode(new byte[]{}, new byte[]{}),
                0xFFFF6862, 0xFFFFB231,0xFF29CABC);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.setDuration(1000);
        valueAnimator.setStartDelay(100);
        ValueAnimator titleAnim = ObjectAnimator.ofInt(titleLine, StringDecoder.decode(new byte[]{}, new byte[]{}),
                0xFFFF6862, 0xFFFFB231,0xFF29CABC);
        titleAnim.setEvaluator(new ArgbEvaluator());
        titleAnim.setDuration(1000);
        titleAnim.setStartDelay(100);

        // Only the rootLayout animator forwards its colors; titleAnim has identical values and
        // timing, so the reported colors match both views.
        valueAnimator.addUpdateListener(this::dispatchColorChange);

        AnimatorSet colorAnimatorSet = new AnimatorSet();
        // The 3000 ms count decides when this set ends; both color animators finish at 1100 ms.
        colorAnimatorSet.playTogether(animator, valueAnimator,titleAnim);
        colorAnimatorSet.start();
    }

    /**
     * The format string comes from StringDecoder.decode. The value is rounded half up, so 12.5
     * shows as 13 and 0.4 as 0.
     */
    private void updateCountText(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        countText.setText(String.format(s, Math.round(animatedValue)));
    }

    /**
     * Called on each frame of the rootLayout color animator; a null listener skips the call.
     */
    private void dispatchColorChange(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        if (colorChangeListener != null) {
            colorChangeListener.onColorChange(color);
        }
    }

    /**
     * Hides the icon, count and scan views, shows animTitleText, and plays a Lottie file picked by
     * decoded names. Each call adds another listener to lottieView, so listeners accumulate across
     * calls.
     */
    public final void showFinishState() {
        outerIcon.setVisibility(GONE);
        innerIcon.setVisibility(GONE);
        layoutCount.setVisibility(GONE);
        scanLayout.setVisibility(GONE);
        animTitleText.setVisibility(VISIBLE);
        lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.playAnimation();
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animationStateListener != null) {
                    animationStateListener.getCountEntity();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationStateListener != null) {
                    animationStateListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Loads an animation and its image folder by decoded names, then plays them in the same
     * lottieView that showFinishState later reloads.
     */
    public final void playLottie() {
        lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.playAnimation();
    }

    public void updateCount(CountEntity countEntity, int type) {
        // A null entity is ignored, so an earlier stored entity stays in place for the animation
        // chain.
        if (countEntity == null) return;
        this.countEntity = countEntity;
        countText.setText(countEntity.getTotalSize());
        unitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sizeText.setText(this.countEntity.getTotalSize());
    }


    /**
     * Both directions end at full screen height. At density 3, expanding starts at 450 px and
     * collapsing at 168 px, over 300 ms, while the icon sequence starts at the same moment.
     */
    public void setExpanded(boolean expanded) {
        // 控制页面整体展开/收起
        ValueAnimator heightAnimator = ValueAnimator.ofInt(expanded ? SizeUtils.dp2px(150) : SizeUtils.dp2px(56), ScreenUtils.getScreenHeight());
        heightAnimator.setDuration(300);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The cast needs contentLayout's parent to be a RelativeLayout; applyHeight changes and
        // reassigns this same params object on every frame.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        heightAnimator.addUpdateListener(valueAnimator -> applyHeight(layoutParams, valueAnimator));
        heightAnimator.start();
        playExpandAnim(expanded);
    }

    public void playExpandAnim(boolean expand){
        try {
            // Half the screen height minus 150 dp: a 2000 px screen at density 3 gives 1000 - 450
            // = 550 px. Each move starts from the view's current getTranslationY(), so repeated
            // calls begin wherever the last one stopped.
            int movePx =  ScreenUtils.getScreenHeight()/2 - SizeUtils.dp2px(150);
            ObjectAnimator iconAnim = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{-99, -35, -120, -63, -102, -61, -120, -37, -128, -64, -121, -10}, new byte[]{}), new float[]{outerIcon.getTranslationY(), movePx});
            ObjectAnimator lineAnim = ObjectAnimator.ofFloat(scanLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{scanLayout.getTranslationY(), movePx});
            ObjectAnimator countAnim = ObjectAnimator.ofFloat(layoutCount, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{layoutCount.getTranslationY(), movePx});
            ObjectAnimator innerIconAnim = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{innerIcon.getTranslationY(), movePx});

            ObjectAnimator innerIconShow = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});
            ObjectAnimator iconShow = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});
            ObjectAnimator lineShow = ObjectAnimator.ofFloat(scanLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});
            ObjectAnimator countShow = ObjectAnimator.ofFloat(layoutCount, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, 1f});


            // Expanding moves over 1000 ms; collapsing jumps in 10 ms, while the 0-to-1 animators
            // still last 1000 ms.
            long anim1Time = expand ? 1000 : 10;
            iconAnim.setDuration(anim1Time);
            lineAnim.setDuration(anim1Time);
            innerIconAnim.setDuration(anim1Time);
            innerIconShow.setDuration(1000);
            countAnim.setDuration(anim1Time);
            iconShow.setDuration(1000);
            lineShow.setDuration(1000);
            countShow.setDuration(1000);


            // Started 400 ms into the inner icon's fade-in by the posted runnable rather than by
            // the set, and runs for 600 ms.
            ObjectAnimator innerIconRotation = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0f, -35f});
            innerIconRotation.setDuration(600);

            // 添加动画监听器
            innerIconShow.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The views become visible when the 0-to-1 animator starts, so they show from
                    // its first frame.
                    innerIcon.setVisibility(VISIBLE);
                    outerIcon.setVisibility(VISIBLE);
                    scanLayout.setVisibility(VISIBLE);
                    new Handler().postDelayed(() -> {
                        innerIconRotation.start();
                    }, 400);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Fires about 1000 ms after the set starts, since innerIconShow lasts 1000 ms
                    // in both modes. The stored entity is read at that moment, not when
                    // playExpandAnim was called.
                    startIconRotation(innerIcon,  outerIcon, getCountEntity(NotityCleanAnimView.this));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            AnimatorSet set=new AnimatorSet();
            // Only the collapse set includes countShow, so only collapsing runs that 0-to-1
            // animator on layoutCount.
            if(expand){
                set.playTogether(iconAnim,innerIconAnim,innerIconShow, iconShow,lineShow,lineAnim,countAnim);
            }else {
                set.playTogether(innerIconShow, iconShow,lineShow,countShow,iconAnim,countAnim,innerIconAnim,lineAnim);
            }
            set.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * animTitleText becomes visible only in showFinishState, so text set here shows from then on.
     */
    public void setAnimTitle(String animTitle){
        animTitleText.setText(animTitle);
    }

    /**
     * Callback for taps on the back icon, registered through setListener.
     */
    public interface ActionClickListener {
        void onClick();
    }

    /**
     * Reassigning the params through setLayoutParams requests a layout, which is what applies the
     * new height.
     */
    private void applyHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator anim) {
        layoutParams.height = (int) anim.getAnimatedValue();
        contentLayout.setLayoutParams(layoutParams);
    }

    public void setAnimationStateListener(AnimationStateListener listener) {
        this.animationStateListener = listener;
    }

    private void onBackClick(View view) {
        // With no listener set, a back tap does nothing.
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    /**
     * Clicks on notNetLayout are routed to onDetach.
     */
    private void onNotNetClick(View view) {
        // 处理无网络点击事件
        onDetach();
    }

    public void setListener(ActionClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

    public void setTitle(String string) {
        this.titleText.setText(string);
    }
}

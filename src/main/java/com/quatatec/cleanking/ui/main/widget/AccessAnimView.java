/*
 * Plays a multi-stage cleanup animation inside a self-inflated RelativeLayout, with each stage
 * starting the next from an Animator end listener rather than from one shared timeline. One chain
 * starts at showAccessView, which grows rlAnimBg and moves lineAllNum, then runs showAllNum and
 * startCountAnim, which counts count down to zero while tinting the background. It then goes
 * through hideAnimView, startFrameAnimation and playLottieThenHide, which shrinks rlAnimBg, hides
 * the whole view and calls AnimStateListener.onFinish. A separate chain starts at
 * startPlantFlyOut: lineHj slides in, the eight ivYu images fly in a staggered loop, and then
 * either lineAllNum appears or AnimationEndCallback fires. Views are bound once in initViews, and
 * setData and setListInfoSize must be called before the chains that read count and listInfoSize.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.utils.LogUtils;
import com.quatatec.cleanking.utils.NumberUtils;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import ad.log.core.StringDecoder;
import ad.log.core.AnimationEndCallback;

public class AccessAnimView extends RelativeLayout {

    public RelativeLayout rlAnimBg;
    public ImageView ivBot;
    public TextView tvSizeShow;
    public TextView tvGb;
    public LinearLayout lineHj;
    public LinearLayout lineSize;
    /**
     * Hold the looping animators created by startFlyAnims so cancelAllAnims can stop them; they
     * stay null until startFlyAnims runs.
     */
    public ObjectAnimator animYu1;
    public ObjectAnimator animYu2;
    public ObjectAnimator animYu3;
    /**
     * Starting value of the countdown in showAllNum, which always counts down to 0; set by
     * setData.
     */
    public int count;
    public TextView tvTitleName;
    /**
     * Compared in showAllNum against a fixed string to pick count type 2 (final value shown
     * divided by 1024) or type 1 (raw integer).
     */
    public String mode;
    public LinearLayout lineAllNum;
    public ImageView ivYu1;

    /**
     * Built by hideAnimView but only started when the lottie in playLottieThenHide ends, so
     * hideAnimView must run before that end event or the start call hits null.
     */
    public ValueAnimator heightAnimator;
    public ImageView ivYu2;
    public ImageView ivYu3;
    public ImageView ivYu4;
    public ImageView ivYu5;
    public ImageView ivYu6;
    public ImageView ivYu7;
    public ImageView ivYu8;
    public ObjectAnimator animYu4;
    public ObjectAnimator animYu5;
    public ObjectAnimator animYu6;
    public ObjectAnimator animYu7;
    public ObjectAnimator animYu8;
    public Context context;
    /**
     * -1 means never set; createTitleSlideAnim treats any non-zero value, -1 included, as items
     * present, so only an explicit 0 skips lineAllNum and fires animationEndCallback.
     */
    public int listInfoSize = -1;
    public LinearLayout lineTitle;
    public LottieAnimationView lottieAnim;
    public FrameLayout flAnim;
    public ImageView ivPlantFlyOut;
    /**
     * 是否在进行数字计数动画  true则为计数中
     */
    public boolean counting = true;
    public AnimStateListener listener;
    public AnimationEndCallback animationEndCallback;
    public LottieAnimationView lottieSpeedUp;

    /**
     * Both constructors bind every child view through initViews, so view fields are non-null once
     * construction finishes.
     */
    public AccessAnimView(Context context) {
        super(context);
        initViews(context);
    }

    public AccessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    //接收器通用方法
    public void setListener(AnimStateListener listener) {
        this.listener = listener;
    }

    public void setAnimationEnd(AnimationEndCallback animationEndCallback){
        this.animationEndCallback = animationEndCallback;
    }

    //背景颜色动画更新时,设置lineTitle背景色并回调接收器的onProgress
    private void updateBackgroundColor(ValueAnimator animator) {
        // The animated value comes from ArgbEvaluator, so it is a full ARGB color and onProgress
        // receives a color int, not a percentage.
        int color = (int) animator.getAnimatedValue();
        lineTitle.setBackgroundColor(color);
        if (listener != null) {
            listener.onProgress(color);
        }
    }

    /**
     * Writes the animated height into the one LayoutParams instance captured in showAccessView;
     * calling setLayoutParams is what requests the relayout, and changing the field alone would
     * not resize rlAnimBg.
     */
    private void applyRlHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator animator) {
        int currentHeightPadding = (int) animator.getAnimatedValue();
        layoutParams.height = currentHeightPadding;
        rlAnimBg.setLayoutParams(layoutParams);
    }

    /**
     * Same as applyRlHeight but driven by heightAnimator, which moves the height from screen
     * height down to 150dp.
     */
    private void applyRlHeightOut(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        int currentHeightPadding = (int) animation.getAnimatedValue();
        layoutParams.height = currentHeightPadding;
        rlAnimBg.setLayoutParams(layoutParams);
    }

    //数字计数动画控制
    private void updateCountText(TextView tvSizeShow, TextView tvGb, int endNum, int type, ValueAnimator animation) {
        // Runs on every frame, so the number text and the unit label in tvGb are rewritten each
        // time the animator ticks.
        int currentValue = (int) animation.getAnimatedValue();
        tvSizeShow.setText(currentValue + "");
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        tvGb.setText(string);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String fractionStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + animation.getAnimatedFraction();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String playTimeStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + animation.getCurrentPlayTime();
        // With a 3000ms duration, 0.933 is reached near 2.8s, so counting flips to false once near
        // the end; startCountAnim sets it back to true for each new run.
        if (counting && animation.getAnimatedFraction() > 0.933) {
            //当动画进度超过阈值时,关闭计数
            counting = false;
        }
        // Only the exact final value gets type-specific formatting and a unit label; for example
        // an endNum of 2048 shows "2048" for type 1 and getFloatStr2(2.0f) for type 2, while the
        // shown flow always ends at 0.
        if (currentValue == endNum) {
            tvSizeShow.setText(type == 1 ? currentValue +"":NumberUtils.getFloatStr2(currentValue / 1024f)+"");
            String string1 = type == 1 ? StringDecoder.decode(new byte[]{75, 48}, new byte[]{})
                    : StringDecoder.decode(new byte[]{86, 120}, new byte[]{});
            tvGb.setText(string1);
        }
    }

    //初始化所有需要执行飞行动画的控件的控制的动画
    public ObjectAnimator createFlyAnimator(View target, long startDelay) {
        // A float property runs from 112dp above the start to 112dp past screen height, so the
        // image enters and leaves fully; 600ms with acceleration, repeating until cancelled.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), -1 * SizeUtils.dp2px(112),
                        SizeUtils.dp2px(112) + ScreenUtils.getScreenHeight()));
        animator.setDuration(600);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The target only becomes visible when its animator actually starts, so it stays at its
        // layout visibility during the start delay.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setVisibility(VISIBLE);
            }
        });
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the main thread; the animator is returned before it has started.
        new Handler().postDelayed(() -> animator.start(), startDelay);
        return animator;
    }

    //取消这个view中取消已经添加的所有飞行动画
    public void cancelAllAnims() {
        // Null checks cover calls made before startFlyAnims has assigned any animator.
        if (animYu1 != null) {
            animYu1.cancel();
        }
        if (animYu2 != null) {
            animYu2.cancel();
        }
        if (animYu3 != null) {
            animYu3.cancel();
        }
        if (animYu4 != null) {
            animYu4.cancel();
        }
        if (animYu5 != null) {
            animYu5.cancel();
        }
        if (animYu6 != null) {
            animYu6.cancel();
        }
        if (animYu7 != null) {
            animYu7.cancel();
        }
        if (animYu8 != null) {
            animYu8.cancel();
        }
        // Images are set GONE regardless of animator state, undoing the VISIBLE set when each fly
        // animator started.
        ivYu1.setVisibility(GONE);
        ivYu2.setVisibility(GONE);
        ivYu3.setVisibility(GONE);
        ivYu4.setVisibility(GONE);
        ivYu5.setVisibility(GONE);
        ivYu6.setVisibility(GONE);
        ivYu7.setVisibility(GONE);
        ivYu8.setVisibility(GONE);
    }

    //清理界面后lineHj的滑动动画效果
    public ObjectAnimator createSizeSlideAnim() {
        // Moves a float property of lineHj from its current translation to -706dp while a second
        // property goes from 1 to 0 over 700ms; the animator is returned unstarted so the caller
        // can add a listener first.
        PropertyValuesHolder firstHolder = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                lineHj.getTranslationY(), -1 * SizeUtils.dp2px(706));
        PropertyValuesHolder secondHolder = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 1f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(lineHj,
                firstHolder, secondHolder);
        animator.setDuration(700);
        return animator;
    }

    //lineAllNum上边距动画,结束后调用showAllNum
    public void startSpeedUpAnim(boolean isShowAnim){
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Animates a margin value from 30dp to 300dp in 300ms; when isShowAnim is false the margin
        // is left alone, but the animator still runs, so showAllNum is reached after the same
        // delay.
        ValueAnimator speedAnim = ValueAnimator.ofInt(SizeUtils.dp2px(30),SizeUtils.dp2px(300));
        speedAnim.setDuration(300);
        speedAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // The cast requires lineAllNum to sit in a LinearLayout; other parent types throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineAllNum.getLayoutParams();
        speedAnim.addUpdateListener(animation -> updateAllNumMargin(isShowAnim,layoutParams, animation));
        speedAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showAllNum();
            }
        });
        speedAnim.start();
    }

    //各种背景盘子的飞行动画
    public final void startFlyAnims() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Start delays grow by 80ms from 0 to 480, with the last gap at 60ms (540), so the images
        // enter one after another instead of together.
        animYu1 = createFlyAnimator(ivYu1, 0);
        animYu2 = createFlyAnimator(ivYu2, 80);
        animYu3 = createFlyAnimator(ivYu3, 160);
        animYu4 = createFlyAnimator(ivYu4, 240);
        animYu5 = createFlyAnimator(ivYu5, 320);
        animYu6 = createFlyAnimator(ivYu6, 400);
        animYu7 = createFlyAnimator(ivYu7, 480);
        animYu8 = createFlyAnimator(ivYu8, 540);
    }

    //根据isShowAnim更新lineAllNum的topMargin
    private void updateAllNumMargin(boolean isShowAnim,LinearLayout.LayoutParams layoutParams, ValueAnimator animation) {
        // Applies the value to the shared params object from startSpeedUpAnim only when isShowAnim
        // is set.
        if(isShowAnim) {
            int currentHeightPadding = (int) animation.getAnimatedValue();
            layoutParams.topMargin = currentHeightPadding;
            lineAllNum.setLayoutParams(layoutParams);
        }
    }

    public View getLineTitle() {
        return lineTitle;
    }

    public TextView getTv_gb() {
        return tvGb;
    }

    //lineHj的属性动画,结束后开始数字计数动画
    public void showAllNum() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both holders run from 1 to 1, so lineHj does not visibly change; the 400ms animator
        // works as a pause before the count starts.
        PropertyValuesHolder firstHolder = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
        PropertyValuesHolder secondHolder = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
        ObjectAnimator showAnim = ObjectAnimator.ofPropertyValuesHolder(lineHj,
                firstHolder, secondHolder)
                .setDuration(400);
        showAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        //显示完后开始数字计数动画
                        startCountAnim(tvSizeShow, tvGb, rlAnimBg, count, 0,
                                TextUtils.equals(mode, StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : 1);
                    }
                });
        showAnim.start();
    }

    //title中动画lottie动画
    public void startPlantFlyOut() {
        lineHj.setVisibility(VISIBLE);
        // createTitleSlideAnim starts itself and its return value is dropped; the speed-up lottie
        // plays at the same time, and the listener set in initViews cancels it when it ends.
        createTitleSlideAnim();
        lottieSpeedUp.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieSpeedUp.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieSpeedUp.playAnimation();
    }

    //开始播放主界面动画
    public void showAccessView(boolean isShowAnim) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Grows rlAnimBg from 150dp to full screen height over 300ms, but it is started only when
        // isShowAnim is set; startSpeedUpAnim runs either way, so the count chain always
        // continues.
        ValueAnimator flyOutAnim = ValueAnimator.ofInt(SizeUtils.dp2px(150), ScreenUtils.getScreenHeight());
        flyOutAnim.setDuration(300);
        flyOutAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // The cast requires rlAnimBg to be laid out in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimBg.getLayoutParams();
        flyOutAnim.addUpdateListener(animation -> applyRlHeight(layoutParams, animation));
        if(isShowAnim)
            flyOutAnim.start();
        startSpeedUpAnim(isShowAnim);

    }

    //lineHj滑出后播放lottie,同时在ivPlantFlyOut上播放逐帧动画
    public void startFrameAnimation() {
        ObjectAnimator slideAnim = createSizeSlideAnim();
        slideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playLottieThenHide();
            }
        });
        slideAnim.start();
        // One-shot drawable of 20 frames at 50ms each plays for 1000ms, alongside the 700ms slide
        // of lineHj started above.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(true);
        for (int i = 1; i <= 20; i++) {
            // Frame names are a fixed prefix plus 1 to 20; getIdentifier returns 0 for an unknown
            // name and getDrawable(0) throws Resources.NotFoundException, so all 20 resources must
            // exist.
            int id = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}) + i,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            animationDrawable.addFrame(getResources().getDrawable(id), 50);
        }
        ivPlantFlyOut.setBackground(animationDrawable);
        animationDrawable.start();
    }

    //lottie演出
    public void playLottieThenHide() {
        flAnim.setVisibility(VISIBLE);
        lottieAnim.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieAnim.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieAnim.playAnimation();
        // The listener is added right after playAnimation on the same thread, before any frame is
        // delivered, so it still receives the end event.
        lottieAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On end the clean count is saved, the overlay hides and the shrink starts;
                // onFinish is called as the shrink begins, before the view becomes GONE 500ms
                // later.
                PreferenceUtil.saveCleanNum();
                lottieAnim.cancelAnimation();
                flAnim.setVisibility(GONE);
                heightAnimator.start();
                if (listener != null)
                    listener.onFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public ObjectAnimator createTitleSlideAnim() {
        // lineHj starts 990dp below its current translation and returns to it, while a second
        // property goes from 0.5 to 1, over 700ms.
        PropertyValuesHolder firstHolder = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                lineHj.getTranslationY() + SizeUtils.dp2px(990) * 1,
                lineHj.getTranslationY());
        PropertyValuesHolder secondHolder = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5f, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(lineHj,
                firstHolder, secondHolder);
        animator.setDuration(700);
        // The animator starts before its listener is attached; both happen on the same thread
        // before the first frame, so onAnimationEnd still fires.
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flying images start only after the title slide has finished.
                startFlyAnims();
                animator.cancel();
                ivBot.setVisibility(VISIBLE);
                ivBot.setImageResource(R.drawable.anim_hj);
                // The cast requires R.drawable.anim_hj to be an AnimationDrawable; the isRunning
                // check avoids restarting a frame animation that is already playing.
                AnimationDrawable startHjAnim = (AnimationDrawable) ivBot.getDrawable();
                if (!startHjAnim.isRunning()) {
                    startHjAnim.start();
                }
                // lineAllNum is shown only when listInfoSize is non-zero and
                // PreferenceUtil.getCleanTime() returns true; otherwise the end callback is used,
                // if one is set.
                if (listInfoSize != 0 && PreferenceUtil.getCleanTime()) {
                    lineAllNum.setVisibility(VISIBLE);
                } else {
                    if(animationEndCallback != null){
                        animationEndCallback.onAnimationEnd();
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
        return animator;
    }

    public void hideAnimView() {
        // heightAnimator is only built and wired here; the chain from startFrameAnimation starts
        // it later, and its end hides this whole view.
        lineSize.setVisibility(GONE);
        int hideHeight = ScreenUtils.getScreenHeight();
        int showHeight = SizeUtils.dp2px(150);

        heightAnimator = ValueAnimator.ofInt(hideHeight, showHeight);
        heightAnimator.setDuration(500);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimBg.getLayoutParams();
        heightAnimator.addUpdateListener(animation -> applyRlHeightOut(layoutParams, animation));
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        });
        startFrameAnimation();
    }

    public void startCountAnim(TextView tvSizeShow, TextView tvGb, View rlAnimBg, int startNum, int endNum, int mode) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The three colors are blended in order by ArgbEvaluator during the background animation.
        int color3 = 0xfffd6f46;
        int color1 = 0xffffad00;
        int color2 = 0xff06c581;
        String countAnimateName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // ValueAnimator.ofInt works in either direction; here it runs from startNum to endNum over
        // 3000ms with deceleration, so the numbers slow down toward the end.
        ValueAnimator countAnim = ValueAnimator.ofInt(startNum, endNum);
        countAnim.setDuration(3000);
        countAnim.setInterpolator(new DecelerateInterpolator());
        counting = true;
        countAnim.addUpdateListener(animation -> updateCountText(tvSizeShow, tvGb, endNum, mode, animation));
        // Animates an int property on rlAnimBg, whose setter is looked up by the decoded property
        // name, through the three colors.
        ValueAnimator backgroundCOlorAnim = ObjectAnimator.ofInt(rlAnimBg, countAnimateName, color3, color1, color2);
        backgroundCOlorAnim.setEvaluator(new ArgbEvaluator());
        backgroundCOlorAnim.setDuration(800);
        // A 2200ms delay plus 800ms duration makes the color change finish at 3000ms, together
        // with the count.
        backgroundCOlorAnim.setStartDelay(2200);
        backgroundCOlorAnim.addUpdateListener(animation -> updateBackgroundColor(animation));
        backgroundCOlorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // hideAnimView runs 200ms after the color change ends, which starts the exit
                // chain.
                new Handler().postDelayed(() -> hideAnim(), 200);
            }

            private void hideAnim() {
                hideAnimView();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // The AnimatorSet starts the count and the background color animators at the same moment.
        animatorSet.playTogether(countAnim, backgroundCOlorAnim);
        animatorSet.playTogether(countAnim);
        animatorSet.start();
    }

    public void initViews(Context context) {
        this.context = context;
        // Inflating with attachToRoot true adds the layout under this view, so every findViewById
        // below searches this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_access_anim, this, true);
        rlAnimBg = view.findViewById(R.id.rl_anim_bg);
        lineHj = view.findViewById(R.id.line_hj);
        ivBot = view.findViewById(R.id.iv_bot);
        tvSizeShow = view.findViewById(R.id.tv_size_show);
        //设置数字字体
        Typeface typeFace = Typeface.createFromAsset(this.context.getAssets(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvSizeShow.setTypeface(typeFace);
        tvGb = view.findViewById(R.id.tv_gb);
        lineSize = view.findViewById(R.id.line_size);
        lineAllNum = view.findViewById(R.id.line_allnum);
        lineTitle = view.findViewById(R.id.line_title);

        ivYu1 = view.findViewById(R.id.iv_yu1);
        ivYu2 = view.findViewById(R.id.iv_yu2);
        ivYu3 = view.findViewById(R.id.iv_yu3);
        ivYu4 = view.findViewById(R.id.iv_yu4);
        ivYu5 = view.findViewById(R.id.iv_yu5);
        ivYu6 = view.findViewById(R.id.iv_yu6);
        ivYu7 = view.findViewById(R.id.iv_yu7);
        ivYu8 = view.findViewById(R.id.iv_yu8);
        tvTitleName = view.findViewById(R.id.tv_title_name);
        lottieAnim = view.findViewById(R.id.view_lottie);
        flAnim = view.findViewById(R.id.fl_anim);
        ivPlantFlyOut = view.findViewById(R.id.iv_plant_fly_out);
        lottieSpeedUp = view.findViewById(R.id.view_lottie_speed_up);
        // The listener is registered once here, so repeated startPlantFlyOut calls do not add
        // more; on end the speed-up lottie is cancelled.
        lottieSpeedUp.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieSpeedUp.cancelAnimation();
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
     * Stores the countdown start read later by showAllNum and shows the raw value right away.
     */
    public void setData(int cacheSize) {
        this.count = cacheSize;
        tvSizeShow.setText(cacheSize + "");
    }

    public void setTitleName(String titleName) {
        tvTitleName.setText(titleName);
    }

    /**
     * Read only when the title slide ends, so it must be set before startPlantFlyOut for its value
     * to count.
     */
    public void setListInfoSize(int size) {
        listInfoSize = size;
    }

    /**
     * onProgress gets the ARGB color of each background-animation frame; onFinish fires when the
     * final lottie ends and the shrink begins.
     */
    public interface AnimStateListener {
        void onProgress(int progress);

        void onFinish();
    }

}

/*
 * Runs a full-screen cleaning animation and reports when it is done. animateHeight grows the
 * container and starts animateScanIn at the same time. animator4 in animateScanIn shows the scan
 * views, and when it ends it starts startIconAnimation. When that method's one-shot spin ends, the
 * looping spin set starts along with startCountAnimation. That method counts the stored size down
 * to zero and shifts background colours. When the count ends, the loop stops and either the finish
 * Lottie plays or the end callback fires directly. setCountData must have stored an entity before
 * the chain reaches the count stage, because the counter reads it.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

import ad.log.core.AnimationEndCallback;
import ad.log.core.StringDecoder;

/**
 * Views are bound once in initView and exposed as public fields. The animation methods share them,
 * along with animatorSet and countEntity.
 */
public class CleanAnimView extends RelativeLayout {
  public TextView title;
  public ImageView backButton;
  public LinearLayout scanLayout;
  public ImageView outerIcon;
  public ImageView innerIcon;
  public RelativeLayout countLayout;
  public TextView countText;
  public TextView unitText;
  public TextView sizeText;
  public TextView gbText;
  public ClickListener listener;
  public Context context;
  public RelativeLayout animContainer;
  public LinearLayout titleLine;
  public LottieAnimationView lottieView;
  public RelativeLayout rootLayout;
  /**
   * Set by setCountData and read when the icon spin stage hands off to the counter.
   */
  public CountEntity countEntity;
  public int sourceType = 0;
  public TextView animTitle;
  public OnColorChangeListener colorChangeListener;
  /**
   * The looping spin set from the latest startIconAnimation call. startCountAnimation ends it, and
   * its own listener then ends the one-shot set.
   */
  public AnimatorSet animatorSet;
  /**
   * Called by invokeAnimationEnd once the counter or the finish Lottie completes.
   */
  public AnimationEndCallback animationEndListener;
  public ImageView dunImage;
  public LinearLayout notNetLayout;

  public CleanAnimView(Context context) {
    super(context);
    initView(context);
  }

  public CleanAnimView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  //设置数据
  public void setCountData(CountEntity entity, int sourceType) {

    // A null entity returns early, leaving the previous entity and sourceType in place.
    if (entity == null) return;
    this.sourceType = sourceType;

    countEntity = entity;
    // Both text pairs start with the same total and unit. countText and unitText are later
    // rewritten on every frame by updateCountText.
    countText.setText(countEntity.getTotalSize());
    unitText.setText(countEntity.getUnit());
    sizeText.setText(countEntity.getTotalSize());
    gbText.setText(countEntity.getUnit());
  }

  public void initView(Context context) {

    this.context = context;
    // attachToRoot is true, so the returned view is this widget and every lookup below searches
    // its inflated children.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_clean_anim, this, true);
    animContainer = view.findViewById(R.id.viewt);
    titleLine = view.findViewById(R.id.line_title);


    dunImage = view.findViewById(R.id.iv_dun);
    backButton = view.findViewById(R.id.iv_back);
    title = view.findViewById(R.id.tv_qltitle);
    outerIcon = view.findViewById(R.id.icon_outer);
    innerIcon = view.findViewById(R.id.icon_inner);
    scanLayout = view.findViewById(R.id.layout_scan);
    lottieView = view.findViewById(R.id.view_lottie);
    LottieAnimationView finishLottie = view.findViewById(R.id.view_lottie_finish);
    countLayout = view.findViewById(R.id.layout_count);
    countText = view.findViewById(R.id.text_count);
    unitText = view.findViewById(R.id.text_unit);
    sizeText = view.findViewById(R.id.tv_size);
    gbText = view.findViewById(R.id.tv_gb);
    rootLayout = view.findViewById(R.id.layout_root);
    ConstraintLayout finishLayout = view.findViewById(R.id.layout_clean_finish);
    notNetLayout = view.findViewById(R.id.layout_not_net);
    animTitle = view.findViewById(R.id.tv_anim_title);
    FrameLayout frameLayout = view.findViewById(R.id.fl_anim);
    NestedScrollView topScrollView = view.findViewById(R.id.n_scroll_view);
    // Back clicks are forwarded to the ClickListener, and ignored when none is set.
    backButton.setOnClickListener(v -> onBackClick(v));
    notNetLayout.setOnClickListener(view1 -> onNotNetClick(view1));

  }

  private void onNotNetClick(View view) {
    onNotNetRetry();
  }

  public void onNotNetRetry() {

  }

  private void onBackClick(View v) {
    if (listener != null) listener.onClick();
  }

  //展开
  public void animateHeight(boolean isFloat) {

    // 创建一个 ValueAnimator，用于动画高度变化
    ValueAnimator animator = ValueAnimator.ofInt(isFloat ? SizeUtils.dp2px((float) 150) : SizeUtils.dp2px((float) 56),
        ScreenUtils.getScreenHeight());

    // 设置动画的持续时间
    animator.setDuration(300);

    //设置动画插值器：从慢到快再到慢
    animator.setInterpolator(new AccelerateDecelerateInterpolator());

    // 获取需要动画控制的控件的 LayoutParams
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animContainer.getLayoutParams();
    // The same params object is mutated on every frame. Each frame sets the height, from 150dp
    // (float) or 56dp up to the full screen height, over 300ms.
    animator.addUpdateListener(valueAnimator -> updateHeight(params, valueAnimator));
    animator.start();
    // The scan-in animation starts alongside the height expansion, not after it.
    animateScanIn(isFloat);
  }

  //弹出
  public void animateScanIn(boolean isFloat) {
    try {
      // The travel distance is half the screen minus 150dp. For example, a 2000px screen at
      // density 3 gives 1000 - 450 = 550px.
      int move = ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px((float) 150);
      // animator through animator3 run each view from its current value of the decoded property to
      // move. animator4 through animator7 run from 0 to 1.
      ObjectAnimator animator = ObjectAnimator.ofFloat(outerIcon,
          StringDecoder.decode(new byte[]{70, -34, 83, -62, 65, -64, 83, -40, 91, -61, 92, -11}, new byte[]{}),
          outerIcon.getTranslationY(), move);
      ObjectAnimator animator1 = ObjectAnimator.ofFloat(scanLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), scanLayout.getTranslationY(), move);
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(countLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), countLayout.getTranslationY(), move);
      ObjectAnimator animator3 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), innerIcon.getTranslationY(), move);
      ObjectAnimator animator4 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 1);
      ObjectAnimator animator5 = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 1);
      ObjectAnimator animator6 = ObjectAnimator.ofFloat(scanLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 1);
      ObjectAnimator animator7 = ObjectAnimator.ofFloat(countLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 1);
      // 设置动画时长
      if (isFloat) {
        animator.setDuration(1000);
        animator1.setDuration(1000);
        animator3.setDuration(1000);
        animator4.setDuration(800);
        animator2.setDuration(1000);
      } else {
        animator.setDuration(10);
        animator1.setDuration(10);
        animator3.setDuration(10);
        animator4.setDuration(800);
        animator2.setDuration(10);
      }
      animator5.setDuration(800);
      animator6.setDuration(800);
      animator7.setDuration(800);

      //内层icon动画，在animator4开始400ms后启动
      ObjectAnimator animator8 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, -35);
      animator8.setDuration(500);
      // animator4 is the handoff point. Its start reveals the icons and scan layout, and its end
      // launches the icon spin stage.
      animator4.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
          innerIcon.setVisibility(VISIBLE);
          outerIcon.setVisibility(VISIBLE);
          scanLayout.setVisibility(VISIBLE);

          // animator8 lifts the inner icon to -35, 400ms after the views appear. The no-argument
          // Handler posts to the looper of the thread running the animation callback.
          new Handler().postDelayed(animator8::start, 400);

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // Passes the entity stored by setCountData into the spin stage.
          startIconAnimation(innerIcon, outerIcon, getCountEntity(CleanAnimView.this));
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });

      AnimatorSet animatorSet = new AnimatorSet();
      if (isFloat) {
        // The float path leaves out animator7, so countLayout's 0-to-1 animation only plays in the
        // non-float path.
        animatorSet.playTogether(animator, animator3, animator4, animator5, animator6, animator1, animator2);

      } else {
        animatorSet.playTogether(animator4, animator5, animator6, animator7, animator, animator2, animator3, animator1); // 同时执行所有动画
      }

      animatorSet.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Static accessor used by the animator4 listener to read the stored entity.
   */
  public static CountEntity getCountEntity(CleanAnimView cleanAnimView) {
    return cleanAnimView.countEntity;
  }

  /**
   * Reassigning the layout params on every frame is what makes the container relayout at the new
   * height.
   */
  private void updateHeight(RelativeLayout.LayoutParams params, ValueAnimator valueAnimator) {
    int animatedValue = (int) valueAnimator.getAnimatedValue();
    params.height = animatedValue;
    animContainer.setLayoutParams(params);
  }

  public void startIconAnimation(ImageView target, ImageView outerImage, CountEntity countEntity) {
    try {
      // animator spins outerImage 0 to 360 once in 500ms. animator2 repeats the same span every
      // 300ms forever, at constant speed.
      ObjectAnimator animator = ObjectAnimator.ofFloat(outerImage, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
      ObjectAnimator animator2 = ObjectAnimator.ofFloat(outerImage, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
      // The loop starts at -35, where animator8 left the inner icon. It covers a 360 span to 325
      // every 200ms, so the motion continues from the lift without a jump.
      ObjectAnimator animator3 = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), -35, 325);
      animator.setDuration(500);
      animator2.setDuration(300);
      animator2.setRepeatCount(-1);
      animator2.setInterpolator(new LinearInterpolator());
      animator3.setDuration(200);
      animator3.setRepeatCount(-1); // 👈 设置无限循环
      animator3.setInterpolator(new LinearInterpolator()); // 👈 设置匀速动画
      //animator结束后开始数字动画
      animatorSet = new AnimatorSet();
      animatorSet.playTogether(animator2);
      animator.addListener(new Animator.AnimatorListener() {

        // After the one-shot spin, the endless spin starts and the count-down begins in the same
        // step.
        @Override
        public void onAnimationEnd(Animator animator) {
          animatorSet.start();
          startCountAnimation(animatorSet, countEntity);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
          // The Lottie animation is loaded and played 600ms after the one-shot spin starts.
          new Handler().postDelayed(() -> startLottieAgain(), 600);
        }

        private void startLottieAgain() {
          startLottieOf(CleanAnimView.this);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
      });
      AnimatorSet animatorSet1 = new AnimatorSet();
      // 同时执行两个动画
      animatorSet1.playTogether(animator, animator3);
      // Ending the looping set also ends animatorSet1. That is the only thing that stops
      // animator3's infinite repeat.
      animatorSet.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          animatorSet1.end();
        }
      });
      // animatorSet1 never finishes by itself, because animator3 repeats forever.
      animatorSet1.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Static helper that forwards to startLottie on the given view.
   */
  public static void startLottieOf(CleanAnimView cleanAnimView) {
    cleanAnimView.startLottie();
  }


  /**
   * Loads the animation and its image folder from the decoded names, then plays from the start.
   */
  public final void startLottie() {
    lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
    lottieView.playAnimation();
  }

  public void startCountAnimation(AnimatorSet animatorSet, CountEntity countEntity) {
    // The total size text is parsed as a float. For example, "12.6" counts down 12.6 to 0 over 3
    // seconds, and a non-numeric value throws here.
    float target = Float.valueOf(countEntity.getTotalSize());
    // This calls the inherited static ValueAnimator.ofFloat, so it animates a bare float with no
    // target view.
    ValueAnimator countAni = ObjectAnimator.ofFloat(target, 0);
    countAni.setDuration(3000); // 设置动画的持续时间为 3000 毫秒（3 秒）
    String unit = countEntity.getUnit();
    countAni.addUpdateListener(valueAnimator -> updateCountText(unit, valueAnimator));

    countAni.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Ending the spin set also ends the one-shot set through the spin set's listener, so all
        // rotation stops with the count.
        if (animatorSet != null) animatorSet.end();
        // On API 24 and above, the finish Lottie plays and its end notifies. Older versions notify
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          showFinishStateOf(CleanAnimView.this);
        } else {
          notifyAnimationEnd();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });

    // 创建颜色渐变动画
    ValueAnimator backgroundColorAnimator = ObjectAnimator.ofInt(rootLayout, StringDecoder.decode(new byte[]{}, new byte[]{}),
        0xFFFF6862, 0xFFFFB231, 0xFF29CABC);
    backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
    backgroundColorAnimator.setDuration(1000); // 动画持续时间为 1 秒
    backgroundColorAnimator.setStartDelay(100);

    // 创建颜色渐变动画
    ValueAnimator backgroundColorTitleAnimator = ObjectAnimator.ofInt(titleLine, StringDecoder.decode(new byte[]{}, new byte[]{}),
        0xFFFF6862, 0xFFFFB231, 0xFF29CABC);
    backgroundColorTitleAnimator.setEvaluator(new ArgbEvaluator());
    backgroundColorTitleAnimator.setDuration(1000); // 动画持续时间为 1 秒
    backgroundColorTitleAnimator.setStartDelay(100);

    // Only the root layout's colour is reported to the listener. The title line runs the same
    // colours and timing, so both stay in step.
    backgroundColorAnimator.addUpdateListener(animation -> updateColor(animation));
    // 创建一个 AnimatorSet 并将文本动画和背景颜色动画添加到其中
    AnimatorSet countAnimatorSet = new AnimatorSet();
    // The colours settle 1100ms in (100ms delay plus 1000ms), well before the 3000ms count reaches
    // zero.
    countAnimatorSet.playTogether(countAni, backgroundColorAnimator, backgroundColorTitleAnimator);
    // 开始动画
    countAnimatorSet.start();
  }

  private void updateColor(ValueAnimator animatedValue) {
    int color = (int) animatedValue.getAnimatedValue();
    if (colorChangeListener != null) colorChangeListener.onColorChange(color);
  }

  private void updateCountText(String unit, ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();
    // Math.round rounds halves up, so 2.5 shows as 3 and the last frame shows 0.
    int roundedValue = Math.round(value);
    // The decoded pattern is applied to an int argument.
    String formattedValue = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), roundedValue);
    countText.setText(formattedValue);
    unitText.setText(unit);
  }

  /**
   * Static helper that forwards to showFinishState.
   */
  public static void showFinishStateOf(CleanAnimView cleanAnimView) {
    cleanAnimView.showFinishState();
  }

  /**
   * Hides the four scan views and shows the animation title. It then switches the Lottie view to
   * the finish animation.
   */
  public final void showFinishState() {
    outerIcon.setVisibility(GONE);
    innerIcon.setVisibility(GONE);
    countLayout.setVisibility(GONE);
    scanLayout.setVisibility(GONE);

    animTitle.setVisibility(VISIBLE);

    lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
    lottieView.playAnimation();

    // The end callback fires when this Lottie animation finishes.
    lottieView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        notifyAnimationEnd();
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
   * Forwards to invokeAnimationEnd.
   */
  public void notifyAnimationEnd() {
    invokeAnimationEnd();
    int currentSourceType = sourceType;
  }

  public void setAnimTitle(String msg) {
    animTitle.setText(msg);
  }

  /**
   * Does nothing when no callback has been set.
   */
  public void invokeAnimationEnd() {
    if (animationEndListener != null)
      animationEndListener.onAnimationEnd();
  }

  public void setAnimationEnd(AnimationEndCallback animationEndListener) {
    this.animationEndListener = animationEndListener;
  }

  /**
   * The cast requires dunImage to sit inside a LinearLayout. width and height are applied as raw
   * pixel values.
   */
  public void setIconImage(int icon, int width, int height) {
    //更新图片
    dunImage.setImageResource(icon);
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dunImage.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    dunImage.setLayoutParams(layoutParams);
  }

  // 定义一个接口
  public interface ClickListener {
    void onClick();
  }

  /**
   * Receives back-button clicks through onBackClick.
   */
  public void setListener(ClickListener listener) {
    this.listener = listener;
  }

  /**
   * Receives each root background colour frame during the count stage.
   */
  public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
    this.colorChangeListener = onColorChangeListener;
  }

  public void setTitle(String title1) {
    title.setText(title1);
  }
}

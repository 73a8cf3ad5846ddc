package ad.log.core;

import com.quatatec.cleanking.ui.main.bean.CountEntity;

/** Follows the notification-clean animation: asked for the counted size when counting starts, told at its end. */
public interface AnimationStateListener {
    CountEntity getCountEntity();

    void onAnimationEnd();
}

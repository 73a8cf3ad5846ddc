package ad.log.core;

/** Told when a clean animation has played to its end. */
public interface AnimationEndCallback {
    void onAnimationEnd();
}

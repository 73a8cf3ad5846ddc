package ad.log.core;

import com.bumptech.glide.manager.LifecycleListener;

/** Glide's lifecycle listener: onStart, onStop, onDestroy. */
public interface LifecycleObserver extends LifecycleListener {
}

package ad.log.core;

import com.bumptech.glide.manager.LifecycleListener;

public interface LoadListener {
    void onLoadStarted(LifecycleListener observer);

    void onLoadFinished(LifecycleListener observer);
}

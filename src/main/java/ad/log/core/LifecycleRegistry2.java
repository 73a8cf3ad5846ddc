package ad.log.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 生命周期注册类
 */

public class LifecycleRegistry2 implements LoadListener {

    public final Set<LifecycleListener> observers =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void onLoadStarted(@NonNull LifecycleListener observer) {
        observers.add(observer);
        if (isDestroyed) {
            observer.onDestroy();
        } else if (isStarted) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    public void onStart() {
        isStarted = true;
        for (LifecycleListener observer : ObserverSnapshots.snapshot(observers)) {
            observer.onStart();
        }
    }

    public void onStop() {
        isStarted = false;
        for (LifecycleListener observer : ObserverSnapshots.snapshot(observers)) {
            observer.onStop();
        }
    }
    @Override
    public void onLoadFinished(@NonNull LifecycleListener observer) {
        observers.remove(observer);
    }

    public void onDestroy() {
        isDestroyed = true;
        for (LifecycleListener observer : ObserverSnapshots.snapshot(observers)) {
            observer.onDestroy();
        }
    }
}

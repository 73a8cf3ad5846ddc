package ad.log.core;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 生命周期注册类
 */

public class LifecycleRegistry2 implements LoadListener {

    public final Set<LifecycleObserver> observers =
            Collections.newSetFromMap(new WeakHashMap<LifecycleObserver, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void onLoadStarted(@NonNull LifecycleObserver observer) {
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
        for (LifecycleObserver observer : ObserverSnapshots.snapshot(observers)) {
            observer.onStart();
        }
    }

    public void onStop() {
        isStarted = false;
        for (LifecycleObserver observer : ObserverSnapshots.snapshot(observers)) {
            observer.onStop();
        }
    }
    @Override
    public void onLoadFinished(@NonNull LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void onDestroy() {
        isDestroyed = true;
        for (LifecycleObserver observer : ObserverSnapshots.snapshot(observers)) {
            observer.onDestroy();
        }
    }
}

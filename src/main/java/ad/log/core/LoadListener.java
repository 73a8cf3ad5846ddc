package ad.log.core;

public interface LoadListener {
    void onLoadStarted(LifecycleObserver observer);

    void onLoadFinished(LifecycleObserver observer);
}

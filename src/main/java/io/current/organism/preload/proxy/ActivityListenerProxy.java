package io.current.organism.preload.proxy;

import android.app.Activity;

/** A cached ad's callback target: the activity and listener of whoever asked for the ad last. */
public abstract class ActivityListenerProxy<L> {
    private Activity activity;
    protected L listener;

    protected ActivityListenerProxy(Activity activity, L listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }
}

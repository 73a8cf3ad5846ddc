package io.current.organism.preload.proxy;

import io.current.organism.ErrorInfo;
import io.current.organism.listener.IAdListener;

import java.util.List;

/** Passes an ad's callbacks to its first listener and then to every listener of the list. */
public class SimpleAdListenerProxy implements IAdListener {
    private final IAdListener first;
    private final List<IAdListener> listeners;

    public SimpleAdListenerProxy(IAdListener first, List<IAdListener> listeners) {
        this.first = first;
        this.listeners = listeners;
    }

    private interface Call {
        void on(IAdListener listener);
    }

    private void each(Call call) {
        if (first != null) call.on(first);
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) call.on(listener);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        each(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String message) {
        each(l -> l.onAdFailed(message));
    }

    @Override
    public void onAdShowed() {
        each(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        each(l -> l.onAdShowFailed(errorInfo));
    }

    @Override
    public void onAdClicked() {
        each(IAdListener::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        each(IAdListener::onAdClosed);
    }

    @Override
    public void onSkippedVideo() {
        each(IAdListener::onSkippedVideo);
    }

    @Override
    public void onVideoFinish() {
        each(IAdListener::onVideoFinish);
    }

    @Override
    public void onRewardFinish() {
        each(IAdListener::onRewardFinish);
    }

    @Override
    public void onRewardVideoCached() {
        each(IAdListener::onRewardVideoCached);
    }
}

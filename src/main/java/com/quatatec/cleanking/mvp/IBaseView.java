package com.quatatec.cleanking.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/** A view its presenters can bind their streams to. */
public interface IBaseView {

    <T> LifecycleTransformer<T> bindLifecycle();

    <T> LifecycleTransformer<T> bindFragmentEvent(FragmentEvent event);

    <T> LifecycleTransformer<T> bindActivityEvent(ActivityEvent event);

    boolean isActive();
}

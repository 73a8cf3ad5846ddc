package com.quatatec.cleanking.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/** An activity whose {@link InjectPresenter} fields are bound while it lives. */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    private ProxyImpl mProxy;

    /** Set by pages that may be shown after a reward ad. */
    protected boolean mRewardFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(savedInstanceState);
        mProxy = new ProxyImpl(this);
        mProxy.bindPresenter();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProxy != null) {
            mProxy.unbindPresenter();
        }
    }

    public abstract void initLayout(@Nullable Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initData();

    public Context getContext() {
        return this;
    }

    public void setRewardFlag() {
        mRewardFlag = true;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindFragmentEvent(FragmentEvent event) {
        return bindToLifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindActivityEvent(ActivityEvent event) {
        return bindUntilEvent(event);
    }

    @Override
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }
}

package com.quatatec.cleanking.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/** An activity without presenter: sets its layout, then lets the subclass bind it. */
public abstract class SimpleActivity extends RxAppCompatActivity {

    /** Set by pages that may be shown after a reward ad. */
    protected boolean mRewardFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public void setRewardFlag() {
        mRewardFlag = true;
    }

    public abstract int getLayoutId();

    public abstract void initView();
}

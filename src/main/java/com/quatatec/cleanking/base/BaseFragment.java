package com.quatatec.cleanking.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A fragment with an injected presenter: inflates {@link #getLayoutId()}, lets {@link #inject} set
 * {@link #mPresenter}, gives the presenter this view, then {@link #initView()}; {@link #lazyLoadData()}
 * runs the first time the fragment is resumed.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment {

    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    public T mPresenter;

    private boolean mLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        inject(new FragmentComponent(this));
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void lazyLoadData();

    public abstract void initView();

    public abstract void inject(FragmentComponent fragmentComponent);

    public abstract void netError();
}

/*
 * Base fragment for the MVP views: it inflates the layout chosen by the subclass and hands itself
 * to a ProxyFragment, calling its bindPresenter during onCreateView and its unbindPresenter in
 * onDestroy. After that, onViewCreated runs initViews and then initData, and the IBaseView
 * lifecycle hooks pass through to RxFragment.
 */
package com.quatatec.cleanking.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import com.trello.rxlifecycle2.LifecycleTransformer;

public abstract class BaseFragment extends RxFragment implements IBaseView
{
    private ProxyFragment mProxyFragment;

    private ProxyFragment createProxyFragment()
    {
        // Reuses the existing proxy when the view is created again, so bindPresenter runs again on
        // the same instance.
        return mProxyFragment == null ? new ProxyFragment(this) : mProxyFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(setLayout(), container, false);
        mProxyFragment = createProxyFragment();
        // Binding here, before onViewCreated, means the presenters exist by the time initViews and
        // initData run.
        mProxyFragment.bindPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initData, so data setup can rely on the views already being found.
        initViews(savedInstanceState);
        initData();
    }

    @LayoutRes
    public abstract int setLayout();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null when onCreateView never ran, for example if the fragment was destroyed before its
        // view was created.
        if (null != mProxyFragment)
        {
            mProxyFragment.unbindPresenter();
        }
    }

    public <T extends View> T $(@IdRes int id)
    {
        // getView() is only non-null between onCreateView and onDestroyView; calling this outside
        // that window throws a NullPointerException.
        return getView().findViewById(id);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle()
    {
        return bindToLifecycle();
    }

    @Override
    public <T> LifecycleTransformer<T> bindFragmentEvent(@NonNull FragmentEvent event)
    {
        return bindUntilEvent(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event)
    {
        return null;
    }

    @Override
    public boolean isActive()
    {
        // The view counts as active only while the fragment is added to an activity.
        return isAdded();
    }

}

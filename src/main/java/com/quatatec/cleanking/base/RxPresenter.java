package com.quatatec.cleanking.base;

/** Base of the injected presenters: the view it drives and the model the injector sets. */
public abstract class RxPresenter<T, M> implements BasePresenter<T> {

    protected T mView;

    protected M mModel;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

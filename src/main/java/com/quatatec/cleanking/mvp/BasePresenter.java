package com.quatatec.cleanking.mvp;

/** A presenter made by {@link ProxyImpl} with its no-arg constructor. */
public class BasePresenter<V extends IBaseView> {

    protected V mView;

    public BasePresenter() {
    }

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}

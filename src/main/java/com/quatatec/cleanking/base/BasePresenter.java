package com.quatatec.cleanking.base;

/** A presenter that is given its view and lets it go again. */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}

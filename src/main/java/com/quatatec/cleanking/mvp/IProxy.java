package com.quatatec.cleanking.mvp;

public interface IProxy {

    void bindPresenter();

    void unbindPresenter();
}

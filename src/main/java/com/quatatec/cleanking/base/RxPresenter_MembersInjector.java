package com.quatatec.cleanking.base;

/** Sets the model field of any {@link RxPresenter}. */
public final class RxPresenter_MembersInjector {

    private RxPresenter_MembersInjector() {
    }

    public static <T, M> void injectMModel(RxPresenter<T, M> instance, M mModel) {
        instance.mModel = mModel;
    }
}

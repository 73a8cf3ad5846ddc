/*
 * Builds WhiteListIntallPackagePresenter instances for injection. The activity goes in through the
 * constructor, and the model is set afterwards through RxPresenter_MembersInjector. Each get call
 * creates a new presenter and queries both providers again.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.IModel;

/**
 * Declared against the raw Provider type, while get returns the typed presenter.
 */
public final class WhiteListIntallPackagePresenter_Factory
        implements Provider {
    private final Provider<RxAppCompatActivity> activityProvider;

    private final Provider<IModel> mModelProvider;

    public WhiteListIntallPackagePresenter_Factory(
            Provider<RxAppCompatActivity> activityProvider, Provider<IModel> mModelProvider) {
        this.activityProvider = activityProvider;
        this.mModelProvider = mModelProvider;
    }

    public static WhiteListIntallPackagePresenter_Factory create(
            Provider<RxAppCompatActivity> activityProvider, Provider<IModel> mModelProvider) {
        return new WhiteListIntallPackagePresenter_Factory(activityProvider, mModelProvider);
    }

    /**
     * Constructs the presenter without the model, so a caller using this directly must set mModel
     * itself.
     */
    public static WhiteListIntallPackagePresenter newInstance(RxAppCompatActivity activity) {
        return new WhiteListIntallPackagePresenter(activity);
    }

    @Override
    public WhiteListIntallPackagePresenter get() {
        WhiteListIntallPackagePresenter instance =
                newInstance(activityProvider.get());
        // The model is assigned only after construction, so it is still unset while the
        // constructor runs.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        return instance;
    }
}

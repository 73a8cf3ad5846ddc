/*
 * Builds FileManagerHomePresenter instances for dependency injection. Each get() call passes the
 * activity from one provider to the presenter's constructor. It then fills the presenter's mModel
 * and mSPHelper fields from the other two providers, handing the field writes to
 * RxPresenter_MembersInjector and FileManagerHomePresenter_MembersInjector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class FileManagerHomePresenter_Factory implements Provider {
    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<PresenterModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public FileManagerHomePresenter_Factory(Provider<RxAppCompatActivity> provider, Provider<PresenterModel> provider2, Provider<NoClearSPHelper> provider3) {
        this.activityProvider = provider;
        this.mModelProvider = provider2;
        this.mSPHelperProvider = provider3;
    }

    @Override
    public FileManagerHomePresenter get() {
        // The constructor runs first because the field writes need an object to write into, and
        // each get() call returns a new presenter.
        FileManagerHomePresenter fileManagerHomePresenter = new FileManagerHomePresenter(this.activityProvider.get());
        RxPresenter_MembersInjector.injectMModel(fileManagerHomePresenter, (PresenterModel) this.mModelProvider.get());
        FileManagerHomePresenter_MembersInjector.injectMSPHelper(fileManagerHomePresenter, this.mSPHelperProvider.get());
        return fileManagerHomePresenter;
    }

    public static FileManagerHomePresenter_Factory create(Provider<RxAppCompatActivity> provider, Provider<PresenterModel> provider2, Provider<NoClearSPHelper> provider3) {
        return new FileManagerHomePresenter_Factory(provider, provider2, provider3);
    }

    /**
     * This runs only the constructor, so the caller must still inject mModel and mSPHelper, for
     * example through FileManagerHomePresenter_MembersInjector.
     */
    public static FileManagerHomePresenter newInstance(RxAppCompatActivity rxAppCompatActivity) {
        return new FileManagerHomePresenter(rxAppCompatActivity);
    }
}

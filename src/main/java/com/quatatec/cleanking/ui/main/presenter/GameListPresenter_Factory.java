/*
 * Supplies GameListPresenter objects to the injection graph from three providers. The activity
 * goes to the @Inject constructor, and the PresenterModel and NoClearSPHelper are then written
 * into the new object's fields.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class GameListPresenter_Factory implements Provider {
    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<PresenterModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public GameListPresenter_Factory(Provider<RxAppCompatActivity> provider, Provider<PresenterModel> provider2, Provider<NoClearSPHelper> provider3) {
        this.activityProvider = provider;
        this.mModelProvider = provider2;
        this.mSPHelperProvider = provider3;
    }

    @Override
    public GameListPresenter get() {
        // Each call builds a new presenter and asks every provider once. The two field writes
        // follow the same order as GameListPresenter_MembersInjector.injectMembers, with the
        // base-class mModel first.
        GameListPresenter gameListPresenter = new GameListPresenter(this.activityProvider.get());
        RxPresenter_MembersInjector.injectMModel(gameListPresenter, (PresenterModel) this.mModelProvider.get());
        GameListPresenter_MembersInjector.injectMSPHelper(gameListPresenter, this.mSPHelperProvider.get());
        return gameListPresenter;
    }

    public static GameListPresenter_Factory create(Provider<RxAppCompatActivity> provider, Provider<PresenterModel> provider2, Provider<NoClearSPHelper> provider3) {
        return new GameListPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * This skips field injection, leaving mModel and mSPHelper for the caller to set.
     */
    public static GameListPresenter newInstance(RxAppCompatActivity rxAppCompatActivity) {
        return new GameListPresenter(rxAppCompatActivity);
    }
}

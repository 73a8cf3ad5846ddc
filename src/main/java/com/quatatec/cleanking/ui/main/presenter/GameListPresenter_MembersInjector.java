/*
 * Injects fields into a GameListPresenter that already exists, such as one built with
 * GameListPresenter_Factory.newInstance. injectMembers takes one value from each provider. It
 * assigns mModel through RxPresenter_MembersInjector, then mSPHelper through injectMSPHelper,
 * which the factory's get() also uses.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.PresenterModel;

public final class GameListPresenter_MembersInjector implements MembersInjector<GameListPresenter> {
    private final Provider<PresenterModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public GameListPresenter_MembersInjector(Provider<PresenterModel> provider, Provider<NoClearSPHelper> provider2) {
        this.mModelProvider = provider;
        this.mSPHelperProvider = provider2;
    }

    public static MembersInjector<GameListPresenter> create(Provider<PresenterModel> provider, Provider<NoClearSPHelper> provider2) {
        return new GameListPresenter_MembersInjector(provider, provider2);
    }

    public void injectMembers(GameListPresenter gameListPresenter) {
        RxPresenter_MembersInjector.injectMModel(gameListPresenter, (PresenterModel) this.mModelProvider.get());
        injectMSPHelper(gameListPresenter, this.mSPHelperProvider.get());
    }

    /**
     * A plain field assignment with no checks, so calling it again replaces the previous helper.
     */
    public static void injectMSPHelper(GameListPresenter gameListPresenter, NoClearSPHelper noClearSPHelper) {
        gameListPresenter.mSPHelper = noClearSPHelper;
    }
}

/*
 * Fills the injectable fields of a FileManagerHomePresenter that is already built. injectMembers
 * takes one PresenterModel and one NoClearSPHelper from its providers. It writes mModel through
 * the base RxPresenter injector first, then mSPHelper through the static helper here, which
 * FileManagerHomePresenter_Factory also calls.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.PresenterModel;

public final class FileManagerHomePresenter_MembersInjector implements MembersInjector<FileManagerHomePresenter> {
    private final Provider<PresenterModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public FileManagerHomePresenter_MembersInjector(Provider<PresenterModel> provider, Provider<NoClearSPHelper> provider2) {
        this.mModelProvider = provider;
        this.mSPHelperProvider = provider2;
    }

    public static MembersInjector<FileManagerHomePresenter> create(Provider<PresenterModel> provider, Provider<NoClearSPHelper> provider2) {
        return new FileManagerHomePresenter_MembersInjector(provider, provider2);
    }

    public void injectMembers(FileManagerHomePresenter fileManagerHomePresenter) {
        RxPresenter_MembersInjector.injectMModel(fileManagerHomePresenter, (PresenterModel) this.mModelProvider.get());
        injectMSPHelper(fileManagerHomePresenter, this.mSPHelperProvider.get());
    }

    /**
     * The field is assigned directly, so mSPHelper must stay non-private and visible from this
     * package, and a null argument is stored as given.
     */
    public static void injectMSPHelper(FileManagerHomePresenter fileManagerHomePresenter, NoClearSPHelper noClearSPHelper) {
        fileManagerHomePresenter.mSPHelper = noClearSPHelper;
    }
}

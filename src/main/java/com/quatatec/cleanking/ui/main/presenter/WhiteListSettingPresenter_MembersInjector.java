/*
 * Fills the injectable fields of an existing WhiteListSettingPresenter: the model field inherited
 * from the base presenter and the public mSPHelper field. The static injectMSPHelper is shared
 * with WhiteListSettingPresenter_Factory, so both construction paths assign the helper the same
 * way.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.IModel;
import ad.log.core.MembersInjector;

public final class WhiteListSettingPresenter_MembersInjector
        implements MembersInjector<WhiteListSettingPresenter> {
    private final Provider<IModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public WhiteListSettingPresenter_MembersInjector(Provider<IModel> mModelProvider,
                                                     Provider<NoClearSPHelper> mSPHelperProvider) {
        this.mModelProvider = mModelProvider;
        this.mSPHelperProvider = mSPHelperProvider;
    }

    public static MembersInjector<WhiteListSettingPresenter> create(Provider<IModel> mModelProvider,
                                                                    Provider<NoClearSPHelper> mSPHelperProvider) {
        return new WhiteListSettingPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
    }

    @Override
    public void injectMembers(WhiteListSettingPresenter instance) {
        // The base field is set before the subclass field, and each call fetches new values from
        // both providers.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        injectMSPHelper(instance, mSPHelperProvider.get());
    }

    /**
     * Plain field assignment with no null check, possible only because mSPHelper is public. Any
     * value, including null, replaces the current one.
     */
    public static void injectMSPHelper(WhiteListSettingPresenter instance, NoClearSPHelper mSPHelper) {
        instance.mSPHelper = mSPHelper;
    }
}

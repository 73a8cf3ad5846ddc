/*
 * Fills in a presenter's fields after construction: injectMembers takes one value from each stored
 * provider and assigns the model and the preferences helper.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.MembersInjector;

public final class NewPlusCleanMainPresenter_MembersInjector implements MembersInjector<NewPlusCleanMainPresenter> {
    /**
     * Providers are kept instead of values, so each injectMembers call asks them afresh.
     */
    private final Provider<NewScanModel> mModelProvider;
    private final Provider<NoClearSPHelper> mPreferencesHelperProvider;

    public NewPlusCleanMainPresenter_MembersInjector(Provider<NewScanModel> mModelProvider, Provider<NoClearSPHelper> mPreferencesHelperProvider) {
        this.mModelProvider = mModelProvider;
        this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    }

    public static MembersInjector<NewPlusCleanMainPresenter> create(Provider<NewScanModel> mModelProvider, Provider<NoClearSPHelper> mPreferencesHelperProvider) {
        return new NewPlusCleanMainPresenter_MembersInjector(mModelProvider, mPreferencesHelperProvider);
    }

    public void injectMembers(NewPlusCleanMainPresenter instance) {
        // The model field belongs to the base presenter, so the base class's injector sets it,
        // before the helper.
        RxPresenter_MembersInjector.injectMModel(instance, this.mModelProvider.get());
        injectMPreferencesHelper(instance, this.mPreferencesHelperProvider.get());
    }

    /**
     * Static, so a caller can set the helper without a provider; the field must stay visible to
     * this package.
     */
    public static void injectMPreferencesHelper(NewPlusCleanMainPresenter instance, NoClearSPHelper mPreferencesHelper) {
        instance.mPreferencesHelper = mPreferencesHelper;
    }
}

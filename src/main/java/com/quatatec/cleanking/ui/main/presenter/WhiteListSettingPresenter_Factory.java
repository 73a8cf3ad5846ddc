/*
 * Creates WhiteListSettingPresenter objects in three steps: construct with the activity, set the
 * base model, then set mSPHelper. Both field steps go through members-injector helpers, in the
 * same order as WhiteListSettingPresenter_MembersInjector.injectMembers. Every get call yields a
 * new presenter and fetches new values from all three providers.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.IModel;

/**
 * Declared against the raw Provider type, while get returns the typed presenter.
 */
public final class WhiteListSettingPresenter_Factory
        implements Provider {
    private final Provider<RxAppCompatActivity> activityProvider;

    private final Provider<IModel> mModelProvider;
    private final Provider<NoClearSPHelper> mSPHelperProvider;

    public WhiteListSettingPresenter_Factory(
            Provider<RxAppCompatActivity> activityProvider,
            Provider<IModel> mModelProvider,
            Provider<NoClearSPHelper> mSPHelperProvider) {
        this.activityProvider = activityProvider;
        this.mModelProvider = mModelProvider;
        this.mSPHelperProvider = mSPHelperProvider;
    }

    public static WhiteListSettingPresenter_Factory create(
            Provider<RxAppCompatActivity> activityProvider,
            Provider<IModel> mModelProvider,
            Provider<NoClearSPHelper> mSPHelperProvider) {
        return new WhiteListSettingPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
    }

    /**
     * Passes only the constructor argument, so mModel and mSPHelper stay unset until injected
     * separately.
     */
    public static WhiteListSettingPresenter newInstance(RxAppCompatActivity activity) {
        return new WhiteListSettingPresenter(activity);
    }

    @Override
    public WhiteListSettingPresenter get() {
        WhiteListSettingPresenter instance =
                newInstance(activityProvider.get());
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        // The subclass field is set after the base-class field, matching the order used by
        // injectMembers.
        WhiteListSettingPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
        return instance;
    }
}

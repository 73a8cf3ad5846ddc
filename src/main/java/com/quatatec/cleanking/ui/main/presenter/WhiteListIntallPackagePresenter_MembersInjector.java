/*
 * Sets the model field on an existing WhiteListIntallPackagePresenter that was not created through
 * the factory. It delegates to RxPresenter_MembersInjector because that field lives on the base
 * presenter, and this presenter declares no injected fields of its own.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.IModel;
import ad.log.core.MembersInjector;

public final class WhiteListIntallPackagePresenter_MembersInjector
        implements MembersInjector<WhiteListIntallPackagePresenter> {
    private final Provider<IModel> mModelProvider;

    public WhiteListIntallPackagePresenter_MembersInjector(Provider<IModel> mModelProvider) {
        this.mModelProvider = mModelProvider;
    }

    public static MembersInjector<WhiteListIntallPackagePresenter> create(
            Provider<IModel> mModelProvider) {
        return new WhiteListIntallPackagePresenter_MembersInjector(mModelProvider);
    }

    @Override
    public void injectMembers(WhiteListIntallPackagePresenter instance) {
        // mModelProvider.get runs on every injection, so each instance receives whatever the
        // provider returns at that moment.
        RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    }
}

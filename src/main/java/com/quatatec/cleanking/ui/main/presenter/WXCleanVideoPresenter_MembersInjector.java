/*
 * Sets the model on an existing WXCleanVideoPresenter. Each call to injectMembers fetches a value
 * from mModelProvider and hands it to the RxPresenter injector, the same step the factory's get
 * performs after construction.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.CleanModel;

public final class WXCleanVideoPresenter_MembersInjector implements MembersInjector<WXCleanVideoPresenter> {
  private final Provider<CleanModel> mModelProvider;

  public WXCleanVideoPresenter_MembersInjector(Provider<CleanModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<WXCleanVideoPresenter> create(Provider<CleanModel> mModelProvider) {
      return new WXCleanVideoPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(WXCleanVideoPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}

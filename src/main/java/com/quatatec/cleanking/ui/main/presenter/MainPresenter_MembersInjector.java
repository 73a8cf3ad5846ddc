/*
 * Sets up an existing MainPresenter by passing a PresenterModel from its one provider to
 * RxPresenter_MembersInjector.injectMModel; there is no other field to fill.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.PresenterModel;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  public MainPresenter_MembersInjector(Provider<PresenterModel> mModelProvider) {  
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<PresenterModel> mModelProvider) {  
      return new MainPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {  
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}

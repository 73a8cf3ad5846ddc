/*
 * Sets the model on a PhoneThinResultPresenter that already exists, for instances built elsewhere,
 * by passing the provider's PresenterModel to RxPresenter_MembersInjector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.PresenterModel;

public final class PhoneThinResultPresenter_MembersInjector
    implements MembersInjector<PhoneThinResultPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  public PhoneThinResultPresenter_MembersInjector(Provider<PresenterModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<PhoneThinResultPresenter> create(
      Provider<PresenterModel> mModelProvider) {
    return new PhoneThinResultPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(PhoneThinResultPresenter instance) {
    // The provider is asked again on every call, so each injection uses whatever value it returns
    // at that moment.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}

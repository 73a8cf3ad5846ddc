/*
 * Sets the CleanModel on an existing QQImgPresenter by passing the provider's value to
 * RxPresenter_MembersInjector. The provider is asked again on every injectMembers call.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.CleanModel;
import ad.log.core.MembersInjector;

public final class QQImgPresenter_MembersInjector implements MembersInjector<QQImgPresenter> {
  private final Provider<CleanModel> mModelProvider;

  public QQImgPresenter_MembersInjector(Provider<CleanModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<QQImgPresenter> create(Provider<CleanModel> mModelProvider) {
    return new QQImgPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(QQImgPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}

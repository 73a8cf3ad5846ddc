/*
 * Supplies QQImgPresenter objects for injection. get() builds one with the no-argument constructor
 * and then sets mModel from the CleanModel provider, whereas newInstance alone leaves the model
 * unset.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.CleanModel;

public final class QQImgPresenter_Factory implements Provider<QQImgPresenter> {
  private final Provider<CleanModel> mModelProvider;

  public QQImgPresenter_Factory(Provider<CleanModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static QQImgPresenter_Factory create(Provider<CleanModel> mModelProvider) {
    return new QQImgPresenter_Factory(mModelProvider);
  }

  public static QQImgPresenter newInstance() {
    return new QQImgPresenter();
  }

  @Override
  public QQImgPresenter get() {
    QQImgPresenter instance = newInstance();
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }
}

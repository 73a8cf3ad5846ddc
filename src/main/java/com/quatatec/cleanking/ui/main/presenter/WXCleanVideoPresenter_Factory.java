/*
 * Builds WXCleanVideoPresenter instances for dependency injection. get creates one with the
 * no-argument constructor and then sets its model from mModelProvider, asking the provider again
 * on every call.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.CleanModel;

/**
 视频和聊天
 */
public final class WXCleanVideoPresenter_Factory implements Provider<WXCleanVideoPresenter> {
  private final Provider<CleanModel> mModelProvider;

  public WXCleanVideoPresenter_Factory(Provider<CleanModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public WXCleanVideoPresenter get() {
    WXCleanVideoPresenter instance = newInstance();
    // newInstance alone leaves the model unset; get fills it in through the shared RxPresenter
    // injector.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static WXCleanVideoPresenter_Factory create(Provider<CleanModel> mModelProvider) {
    return new WXCleanVideoPresenter_Factory(mModelProvider);
  }

  public static WXCleanVideoPresenter newInstance() {
    return new WXCleanVideoPresenter();
  }
}

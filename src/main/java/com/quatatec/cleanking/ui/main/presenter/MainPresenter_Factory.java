/*
 * Builds MainPresenter objects: get() constructs one with the activity from its provider and then
 * passes a PresenterModel to RxPresenter_MembersInjector.injectMModel. Unlike the image-preview
 * and network factories, it supplies no NoClearSPHelper.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class MainPresenter_Factory implements Provider<MainPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  public MainPresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {  
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
  }

  /**
   * Each call yields a new presenter and reads both providers once, the activity first and the
   * model second.
   */
  @Override
  public MainPresenter get() {  
    MainPresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {  
    return new MainPresenter_Factory(activityProvider, mModelProvider);
  }

  /**
   * Returns a presenter whose model has not been passed in yet.
   */
  public static MainPresenter newInstance(RxAppCompatActivity activity) {  
    return new MainPresenter(activity);
  }
}

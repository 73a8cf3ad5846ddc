/*
 * Builds PhoneThinResultPresenter objects on demand for dependency injection. Each get() call
 * takes an activity from one provider, constructs the presenter with it, and then sets mModel from
 * a second provider through RxPresenter_MembersInjector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class PhoneThinResultPresenter_Factory implements Provider<PhoneThinResultPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  public PhoneThinResultPresenter_Factory(Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
  }

  public static PhoneThinResultPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider) {
    return new PhoneThinResultPresenter_Factory(activityProvider, mModelProvider);
  }

  /**
   * Constructs the presenter with the activity only, so a presenter made here has no mModel until
   * a members injector sets it.
   */
  public static PhoneThinResultPresenter newInstance(RxAppCompatActivity activity) {
    return new PhoneThinResultPresenter(activity);
  }

  @Override
  public PhoneThinResultPresenter get() {
    // The presenter must be constructed before its field can be injected, and every call returns a
    // new instance built from fresh provider values.
    PhoneThinResultPresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }
}

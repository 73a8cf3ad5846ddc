/*
 * Builds ready-to-use PhoneAccessPresenter objects for the dependency provider. It holds three
 * providers and queries each one once per get call. The activity goes into the constructor, then
 * the model and the preferences helper are set as fields on the new object.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.IModel;

public final class PhoneAccessPresenter_Factory
    implements Provider<PhoneAccessPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<IModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public PhoneAccessPresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<IModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public PhoneAccessPresenter get() {
    // The constructor runs first so there is an object to inject into; the model and helper
    // assignments that follow need a non-null instance.
    PhoneAccessPresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    // Reuses the static field setter from the members injector, so field injection happens the
    // same way here as through injectMembers.
    PhoneAccessPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static PhoneAccessPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<IModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return
        new PhoneAccessPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  /**
   * Only constructs the presenter; callers using this directly must inject the model and
   * preferences helper themselves.
   */
  public static PhoneAccessPresenter newInstance(RxAppCompatActivity activity) {
    return new PhoneAccessPresenter(activity);
  }
}

/*
 * Fills the injectable fields of a PhoneAccessPresenter that already exists, without constructing
 * it. The model is set through the base presenter's injector and the preferences helper directly.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.IModel;

public final class PhoneAccessPresenter_MembersInjector
    implements MembersInjector<PhoneAccessPresenter> {
  private final Provider<IModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public PhoneAccessPresenter_MembersInjector(
      Provider<IModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  @Override
  public void injectMembers(PhoneAccessPresenter instance) {
    // Fetches a value from each provider at every call, in the same order as the factory's get.
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  public static MembersInjector<PhoneAccessPresenter> create(
      Provider<IModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return new PhoneAccessPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  /**
   * Static so the factory can set this field without an injector instance; the direct assignment
   * needs mSPHelper to be visible within this package.
   */
  public static void injectMSPHelper(
      PhoneAccessPresenter instance, NoClearSPHelper mSPHelper) {
    instance.mSPHelper = mSPHelper;
  }
}

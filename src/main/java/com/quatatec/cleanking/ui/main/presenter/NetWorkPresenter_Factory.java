/*
 * Builds NetWorkPresenter objects in three ordered steps: construct with the activity from its
 * provider, pass a PresenterModel to RxPresenter_MembersInjector.injectMModel, then assign a
 * NoClearSPHelper through NetWorkPresenter_MembersInjector.injectMSPHelper. Reusing those static
 * setters keeps factory-built presenters set up the same way as ones filled by the members
 * injector.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class NetWorkPresenter_Factory implements Provider<NetWorkPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public NetWorkPresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {  
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  /**
   * A new presenter per call; the activity is read first because the constructor takes it and
   * stores it in a final field, while the other two fields are written after construction.
   */
  @Override
  public NetWorkPresenter get() {  
    NetWorkPresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    NetWorkPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static NetWorkPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {  
    return new NetWorkPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  /**
   * Skips both injected fields, so mSPHelper stays null unless it is injected afterwards.
   */
  public static NetWorkPresenter newInstance(RxAppCompatActivity activity) {  
    return new NetWorkPresenter(activity);
  }
}

/*
 * Builds GamePresenter instances from three providers. The activity goes to the constructor, and
 * then the model declared on the RxPresenter base and the preferences helper are set as fields.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class GamePresenter_Factory implements Provider<GamePresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public GamePresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  /**
   * Each call creates a new presenter and calls get on every provider once, so whether values are
   * shared depends on those providers. The fields are set after construction, so the constructor
   * cannot see them.
   */
  @Override
  public GamePresenter get() {
    GamePresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    GamePresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static GamePresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider,
      Provider<PresenterModel> mModelProvider,
      Provider<NoClearSPHelper> mSPHelperProvider) {
    return new GamePresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  /**
   * Builds a presenter from the activity alone, with no field injection, so its model and helper
   * stay unset until something injects them.
   */
  public static GamePresenter newInstance(RxAppCompatActivity activity) {
    return new GamePresenter(activity);
  }
}

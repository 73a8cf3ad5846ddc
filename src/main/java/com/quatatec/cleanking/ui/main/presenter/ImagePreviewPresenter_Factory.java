/*
 * Builds ImagePreviewPresenter objects on demand: get() constructs one with the activity from its
 * provider, then passes a PresenterModel to RxPresenter_MembersInjector.injectMModel and assigns a
 * NoClearSPHelper through ImagePreviewPresenter_MembersInjector.injectMSPHelper. The constructor
 * therefore runs before either of those fields is set.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.PresenterModel;

public final class ImagePreviewPresenter_Factory implements Provider<ImagePreviewPresenter> {
  private final Provider<RxAppCompatActivity> activityProvider;

  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public ImagePreviewPresenter_Factory(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {  
    this.activityProvider = activityProvider;
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  /**
   * Each call makes a new presenter and asks each of the three providers once, in the order
   * activity, model, helper; whether the same objects come back each time is up to those
   * providers.
   */
  @Override
  public ImagePreviewPresenter get() {  
    ImagePreviewPresenter instance = newInstance(activityProvider.get());
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    ImagePreviewPresenter_MembersInjector.injectMSPHelper(instance, mSPHelperProvider.get());
    return instance;
  }

  public static ImagePreviewPresenter_Factory create(
      Provider<RxAppCompatActivity> activityProvider, Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {  
    return new ImagePreviewPresenter_Factory(activityProvider, mModelProvider, mSPHelperProvider);
  }

  /**
   * Builds without touching the providers, so the returned presenter has neither the model nor the
   * helper set until they are injected separately.
   */
  public static ImagePreviewPresenter newInstance(RxAppCompatActivity activity) {  
    return new ImagePreviewPresenter(activity);
  }
}

/*
 * Fills the injected fields of an ImagePreviewPresenter that already exists: injectMembers passes
 * a PresenterModel to RxPresenter_MembersInjector.injectMModel and then assigns a NoClearSPHelper.
 * ImagePreviewPresenter_Factory calls the same static injectMSPHelper, so both paths set mSPHelper
 * identically.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.PresenterModel;

public final class ImagePreviewPresenter_MembersInjector implements MembersInjector<ImagePreviewPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public ImagePreviewPresenter_MembersInjector(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {  
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  public static MembersInjector<ImagePreviewPresenter> create(Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {  
      return new ImagePreviewPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  @Override
  public void injectMembers(ImagePreviewPresenter instance) {  
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  /**
   * Writes the field directly, so mSPHelper must stay visible to this package; a null argument is
   * stored as is.
   */
  public static void injectMSPHelper(ImagePreviewPresenter instance, NoClearSPHelper mSPHelper) {  
    instance.mSPHelper = mSPHelper;
  }
}

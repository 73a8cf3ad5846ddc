/*
 * Sets the injectable fields on an ImageListPresenter that already exists: the model inherited
 * from RxPresenter, through that class's own injector, and the mSPHelper field.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.RxPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Provider;

import ad.log.core.MembersInjector;
import ad.log.core.PresenterModel;

public final class ImageListPresenter_MembersInjector implements MembersInjector<ImageListPresenter> {
  private final Provider<PresenterModel> mModelProvider;

  private final Provider<NoClearSPHelper> mSPHelperProvider;

  public ImageListPresenter_MembersInjector(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    this.mModelProvider = mModelProvider;
    this.mSPHelperProvider = mSPHelperProvider;
  }

  public static MembersInjector<ImageListPresenter> create(
      Provider<PresenterModel> mModelProvider, Provider<NoClearSPHelper> mSPHelperProvider) {
    return new ImageListPresenter_MembersInjector(mModelProvider, mSPHelperProvider);
  }

  /**
   * Sets the model before the helper, the same order the factory uses. Both providers are queried
   * on every call.
   */
  @Override
  public void injectMembers(ImageListPresenter instance) {
    RxPresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    injectMSPHelper(instance, mSPHelperProvider.get());
  }

  /**
   * Writes the field directly, so mSPHelper must stay non-private and visible to this package. The
   * factory also calls this method.
   */
  public static void injectMSPHelper(ImageListPresenter instance, NoClearSPHelper mSPHelper) {
    instance.mSPHelper = mSPHelper;
  }
}

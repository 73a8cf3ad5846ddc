package com.quatatec.cleanking.ui.main.presenter;

import ad.log.core.PresenterModel;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/** Presenter of a page not in this tree: holds the page's activity and the injected members. */
public class ImagePreviewPresenter extends RxPresenter<RxAppCompatActivity, PresenterModel> {

    private final RxAppCompatActivity mActivity;

    @Inject
    public NoClearSPHelper mSPHelper;

    @Inject
    public ImagePreviewPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}

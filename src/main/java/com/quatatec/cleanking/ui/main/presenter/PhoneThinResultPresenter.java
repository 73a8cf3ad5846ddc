package com.quatatec.cleanking.ui.main.presenter;

import ad.log.core.PresenterModel;
import com.quatatec.cleanking.base.RxPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/** Presenter of a page not in this tree: holds the page's activity and the injected members. */
public class PhoneThinResultPresenter extends RxPresenter<RxAppCompatActivity, PresenterModel> {

    private final RxAppCompatActivity mActivity;

    @Inject
    public PhoneThinResultPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}

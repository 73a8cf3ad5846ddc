/*
 * Presenter bound to GameActivity that keeps the activity passed to its injected constructor. The
 * public mSPHelper field is filled in only after construction, so it is still null inside the
 * constructor.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.GameActivity;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import ad.log.core.PresenterModel;

public class GamePresenter extends RxPresenter<GameActivity,PresenterModel> {

    private final RxAppCompatActivity mActivity;
    @Inject
    public NoClearSPHelper mSPHelper;

    @Inject
    public GamePresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }
}

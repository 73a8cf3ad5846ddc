/*
 * Presenter typed on NetWorkActivity and PresenterModel through RxPresenter; it keeps the activity
 * it is built with and receives a NoClearSPHelper by field injection.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.NetWorkActivity;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import ad.log.core.PresenterModel;

public class NetWorkPresenter extends RxPresenter<NetWorkActivity, PresenterModel> {

    /**
     * Public so NetWorkPresenter_MembersInjector can assign it; when built through
     * NetWorkPresenter_Factory it is still null while the constructor runs.
     */
    @Inject
    public NoClearSPHelper mSPHelper;

    private final RxAppCompatActivity mActivity ;

    @Inject
    public NetWorkPresenter(RxAppCompatActivity activity) {
        this.mActivity = activity;
    }

}

/*
 * Presenter for the whitelist settings screen that holds only the constructor's activity and an
 * injected NoClearSPHelper. It defines no methods of its own.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.WhiteListSettingActivity;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import ad.log.core.IModel;

public class WhiteListSettingPresenter extends RxPresenter<WhiteListSettingActivity, IModel> {

    private final RxAppCompatActivity mActivity;
    /**
     * Public so the members injector can assign it directly, and null until field injection runs
     * after construction.
     */
    @Inject
    public NoClearSPHelper mSPHelper;
    @Inject
    public WhiteListSettingPresenter(RxAppCompatActivity activity) {
        this.mActivity = activity;
    }
}

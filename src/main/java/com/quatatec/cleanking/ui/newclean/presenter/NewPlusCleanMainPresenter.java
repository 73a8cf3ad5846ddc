package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/** Presenter of the new clean main page (not in this tree): holds the injected model and preferences. */
public class NewPlusCleanMainPresenter extends RxPresenter<RxAppCompatActivity, NewScanModel> {

    @Inject
    public NoClearSPHelper mPreferencesHelper;

    @Inject
    public NewPlusCleanMainPresenter() {
    }
}

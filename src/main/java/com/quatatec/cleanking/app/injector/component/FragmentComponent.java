package com.quatatec.cleanking.app.injector.component;

import androidx.fragment.app.Fragment;

import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter_Factory;

import ad.log.core.CleanModel;

/**
 * Injects a fragment's presenter (the work a generated dagger component did): one {@code inject}
 * method per fragment type, each setting the fragment's {@code mPresenter} from its presenter factory.
 */
public class FragmentComponent {

    protected final Fragment fragment;

    public FragmentComponent(Fragment fragment) {
        this.fragment = fragment;
    }

    public void inject(WXVideoCameraFragment fragment) {
        fragment.mPresenter = QQImgPresenter_Factory.create(CleanModel::new).get();
    }

    public void inject(WXVideoSaveListFragment fragment) {
        fragment.mPresenter = WXCleanVideoPresenter_Factory.create(CleanModel::new).get();
    }
}

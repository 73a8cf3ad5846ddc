package com.quatatec.cleanking.app.injector.component;

import androidx.fragment.app.Fragment;

/**
 * Injects a fragment's presenter (the work a generated dagger component did): one {@code inject}
 * method per fragment type, each setting the fragment's {@code mPresenter} from its presenter factory.
 */
public class FragmentComponent {

    protected final Fragment fragment;

    public FragmentComponent(Fragment fragment) {
        this.fragment = fragment;
    }
}

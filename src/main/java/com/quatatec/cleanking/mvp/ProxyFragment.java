package com.quatatec.cleanking.mvp;

/** Binds the {@link InjectPresenter} fields of a fragment. */
public class ProxyFragment extends ProxyImpl {

    public ProxyFragment(IBaseView view) {
        super(view);
    }
}

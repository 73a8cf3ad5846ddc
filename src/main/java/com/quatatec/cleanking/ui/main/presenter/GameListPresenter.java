/*
 * Presenter for GameListActivity that keeps the activity it receives at construction. Its
 * runLayoutAnimation method replays a chosen layout animation over the items of a RecyclerView.
 * GameListPresenter_Factory or GameListPresenter_MembersInjector sets its mSPHelper field and the
 * base-class mModel after construction.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.GameListActivity;
import com.quatatec.cleanking.ui.main.bean.AnimationItem;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import ad.log.core.PresenterModel;

public class GameListPresenter extends RxPresenter<GameListActivity, PresenterModel> {

    /**
     * Left non-private so GameListPresenter_MembersInjector can assign it directly.
     */
    @Inject
    public NoClearSPHelper mSPHelper;

    private final RxAppCompatActivity mActivity;

    @Inject
    public GameListPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }

    public void getRecommendList() {

    }

    /**
     * 给RecyclerView列表设置相应的动画效果
     * @param mRecyclerView
     * @param animationItem
     */
    public void runLayoutAnimation(final RecyclerView mRecyclerView,AnimationItem animationItem) {

         Context mContext = mRecyclerView.getContext();
         // The animation is loaded from the item's resource id using the view's own context and is
         // attached before the rebind. That way the items redrawn by notifyDataSetChanged and the
         // scheduled layout play it. The RecyclerView must already have an adapter, because
         // getAdapter() is called without a check.
         LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(mContext, animationItem.getResourceId());
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }


}

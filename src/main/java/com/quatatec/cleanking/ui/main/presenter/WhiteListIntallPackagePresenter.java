/*
 * Keeps a whitelist of names as a string set in SharedPreferences and turns it into AppInfoBean
 * rows for the management screen. getData reads the stored set, rebuilds the apps list and passes
 * it to the view. updateCache then drops the chosen beans from that same list and writes what
 * remains back. Call getData before updateCache, because the saved set is built only from what
 * apps still holds.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.SharedPreferences;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.WhiteListInstallPackgeManageActivity;
import com.quatatec.cleanking.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ad.log.core.ByteStringDecoder;
import ad.log.core.IModel;

public class WhiteListIntallPackagePresenter extends RxPresenter<WhiteListInstallPackgeManageActivity, IModel> {

    private List<AppInfoBean> apps = new ArrayList<>();
    private RxAppCompatActivity mContext;

    @Inject
    public WhiteListIntallPackagePresenter(RxAppCompatActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取白名单
     */
    public Set<String> getCacheWhite() {
        // ByteStringDecoder.decode produces both the preferences file name and the key. Mode 0 is
        // MODE_PRIVATE.
        SharedPreferences sp = mContext.getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        Set<String> urlStrings = new HashSet<>();
        // When the key is absent, the fresh empty set comes back, so callers never receive null.
        // The returned set is the one SharedPreferences holds, so callers should only read it.
        Set<String> set = sp.getStringSet(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), urlStrings);
        return set;
    }

    /**
     * 加载列表数据
     */
    public void getData() {
        // Cleared first so that repeated loads do not append duplicate rows.
        apps.clear();
        for (String t : getCacheWhite()) {
            AppInfoBean bean = new AppInfoBean();
            bean.name = t;
            apps.add(bean);
        }
        mView.setViewData(apps);

    }

    /**
     * 删除白名单选中后 更新缓存
     */
    public void updateCache(List<AppInfoBean> indexs) {
        // removeAll compares with equals, so only beans equal to entries in apps are dropped.
        apps.removeAll(indexs);
        Set<String> set = new HashSet<>();
        for (AppInfoBean name: apps) {
            set.add(name.name);
        }
        //保存到sp
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        String decode2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // A new HashSet is stored rather than an edited stored one, and commit writes it
        // synchronously.
        sharedPreferences.edit().putStringSet(decode2, set).commit();

    }
}

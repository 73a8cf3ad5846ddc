/*
 * An ARouter provider contract that returns user info and reports a login check through a
 * callback.
 */
package com.obvadex.common.router.providers

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

import org.json.JSONObject

interface IModuleUserService : IProvider {
    fun getUserInfo(): JSONObject?
    fun checkLogin(activity: Activity, callback: (isLogin: Boolean) -> Unit)
}

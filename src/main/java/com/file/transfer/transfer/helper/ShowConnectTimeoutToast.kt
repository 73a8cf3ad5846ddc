/*
 * Shows a toast telling the user that the connection timed out.
 */
package com.file.transfer.transfer.helper

import ad.log.core.ToastHelper
import android.content.Context

// 显示连接超时提示
fun showConnectTimeoutToast (context: Context){
    ToastHelper.showToast(context, "连接超时，请扫码重试！")
}

/*
 * After a 500 ms pause, shows the failure form of the connect-result dialog on the current top
 * activity's fragment manager.
 */
package com.file.transfer.transfer.helper

import com.blankj.utilcode.util.ActivityUtils
import com.file.transfer.ui.dialog.TransferConnectResultDialog
import kotlinx.coroutines.delay

// 显示连接失败对话框
suspend fun showConnectFailedDialog () {
    delay(500)
    TransferConnectResultDialog.show(
        false,
        ActivityUtils.getTopActivity().fragmentManager
    )
}

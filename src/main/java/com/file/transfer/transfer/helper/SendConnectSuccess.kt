/*
 * Shows the success form of the connect-result dialog on the current top activity, with a callback
 * built from the open streams, context, count and parsed list so the next step can use them.
 */
package com.file.transfer.transfer.helper

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.file.transfer.ui.dialog.TransferConnectResultDialog
import java.io.DataInputStream
import java.io.DataOutputStream

// 发起连接成功
fun sendConnectSuccess(
    dos: DataOutputStream,
    dis: DataInputStream,
    context: Context,
    fileCount: Int,
    filesInfo: List<TransferHelper.FileInfo>
) {
    TransferConnectResultDialog.show(
        true,
        ActivityUtils.getTopActivity().fragmentManager,
        sendConnectSuccessCallback(dos, dis, context, fileCount, filesInfo)
    )
}

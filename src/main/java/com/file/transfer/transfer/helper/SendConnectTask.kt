package com.file.transfer.transfer.helper

import android.content.Context
import java.io.DataInputStream
import java.io.DataOutputStream

// 用户选择接收或拒绝后回复发送端
fun sendConnectSuccessCallback(
    dos: DataOutputStream, dis: DataInputStream, context: Context,
    fileCount: Int, filesInfo: List<TransferHelper.FileInfo>
): (Boolean) -> Unit = { accept -> handleSendConnect(accept, dos, dis, context, fileCount, filesInfo) }

suspend fun sendConnectTask(
    dos: DataOutputStream, accept: Boolean, dis: DataInputStream,
    context: Context, fileCount: Int, filesInfo: List<TransferHelper.FileInfo>
) {
    FileReceiver(dis, dos, context, fileCount, filesInfo, accept).run()
}

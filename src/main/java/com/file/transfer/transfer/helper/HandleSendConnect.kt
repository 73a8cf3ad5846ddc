/*
 * Launches sendConnectTask on Dispatchers.IO and keeps its Job in the shared
 * TransferHelper.listenJob, replacing any earlier job.
 */
package com.file.transfer.transfer.helper

import android.content.Context
import com.file.transfer.transfer.helper.TransferHelper.listenJob
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun handleSendConnect(
    accept: Boolean, dos: DataOutputStream, dis: DataInputStream,
    context: Context, fileCount: Int, filesInfo: List<TransferHelper.FileInfo>
) {
    // An earlier job that is not yet cancelled or not yet completed is cancelled before its
    // reference is overwritten.
    if ((listenJob != null && !listenJob!!.isCancelled) || (listenJob != null && !listenJob!!.isCompleted)) {
        listenJob?.cancel()
    }
    listenJob = CoroutineScope(Dispatchers.IO).launch {
        sendConnectTask(dos, accept, dis, context, fileCount, filesInfo)
    }
}

/*
 * Passes the current received file, true, and the transferred count out of fileCount to each
 * listener in receiveListeners.
 */
package com.file.transfer.transfer.helper

import ad.log.core.ReceiveFile
import com.file.transfer.transfer.helper.TransferHelper.receiveListeners
import kotlin.jvm.internal.Ref

fun notifyReceiveCount(
    receiveFile: Ref.ObjectRef<ReceiveFile?>,
    transferredCount: Ref.IntRef,
    fileCount: Int
) {
    for (listener in receiveListeners) {
        listener.onReceive(
            receiveFile.element,
            true,
            transferredCount.element,
            fileCount
        )
    }
}

/*
 * Same as notifyReceiveCount: passes the current received file, true, and the transferred count
 * out of fileCount to each receive listener.
 */
package com.file.transfer.transfer.helper

import ad.log.core.ReceiveFile
import com.file.transfer.transfer.helper.TransferHelper.receiveListeners
import kotlin.jvm.internal.Ref

fun notifyReceiveCountSecond(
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

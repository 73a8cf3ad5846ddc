/*
 * Gives each send listener a 1-based progress; for example, index 0 of 3 files reports 1 of 3.
 */
package com.file.transfer.transfer.helper

import com.file.transfer.transfer.helper.TransferHelper.sendListeners
import java.io.File

fun notifySendProgress(index: Int, selectedFiles: List<File>) {
    for (listener in sendListeners) {
        listener.onSendProgress(index + 1, selectedFiles.size)
    }
}

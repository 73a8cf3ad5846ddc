package com.file.transfer.transfer.helper

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.file.transfer.transfer.helper.TransferHelper.stopped
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.fragment.TransferProcessFragment
import com.file.transfer.ui.fragment.TransferResultFragment
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

fun finishSendConnect(
    finishTransferCount: AtomicInteger,
    filesInfo: List<TransferHelper.FileInfo>,
    receiveError: Ref.BooleanRef,
    context: Context
) {
    // The result screen opens only when every file is counted finished, stopped is off and no
    // receive error was seen. For example, 3 of 3 done passes and 2 of 3 does not. An empty list
    // passes on the count alone.
    if (finishTransferCount.get() >= filesInfo.size && !stopped.get() && !receiveError.element) {
        val top = ActivityUtils.getTopActivity()
        (top as? BaseReplaceFragmentActivity)?.takeIf { activity ->
            for (fr in activity.supportFragmentManager.fragments) {
                if (TextUtils.equals(TransferProcessFragment::class.java.name, fr.javaClass.name)) {
                    // The process screen is closed first so the result screen takes its place.
                    top.finish()
                    break
                }
            }
            true
        }
        BaseReplaceFragmentActivity.start(
            TransferResultFragment().apply {
                arguments = bundleOf("transfer_type" to 2)
            }, context as Activity
        )
    }
}

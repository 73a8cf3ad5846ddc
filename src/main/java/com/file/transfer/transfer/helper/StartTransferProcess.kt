/*
 * Opens TransferProcessFragment in a new BaseReplaceFragmentActivity with transfer_type 2.
 */
package com.file.transfer.transfer.helper

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.fragment.TransferProcessFragment

fun startTransferProcess(context: Context) {
    // The cast throws if context is not an Activity.
    BaseReplaceFragmentActivity.start(TransferProcessFragment().apply {
        arguments = bundleOf(
            "transfer_type" to 2
        )
    }, context as Activity)
}

/*
 * Shows the result screen when a listen-side transfer ends without a send error: a top activity
 * hosting TransferProcessFragment is finished first, then TransferResultFragment opens with
 * transfer_type 1.
 */
package com.file.transfer.transfer.helper

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.fragment.TransferProcessFragment
import com.file.transfer.ui.fragment.TransferResultFragment
import kotlin.jvm.internal.Ref

fun finishListenInConnect(
    sendError: Ref.BooleanRef,
    context: Context
) {
    if (!sendError.element) {
        val top = ActivityUtils.getTopActivity()
        (top as? BaseReplaceFragmentActivity)?.takeIf { activity ->
            for (fr in activity.supportFragmentManager.fragments) {
                // Fragments are matched by exact class name, so a subclass of
                // TransferProcessFragment would not close the activity.
                if (TextUtils.equals(TransferProcessFragment::class.java.name, fr.javaClass.name)) {
                    top.finish()
                    break
                }
            }
            true
        }
        // The cast throws if context is not an Activity.
        BaseReplaceFragmentActivity.start(TransferResultFragment().apply {
            arguments = bundleOf(
                "transfer_type" to 1
            )
        }, context as Activity)
    }
}

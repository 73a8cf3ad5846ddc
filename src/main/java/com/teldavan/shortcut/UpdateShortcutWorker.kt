package com.teldavan.shortcut

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ad.log.core.KeyValueStore as PrefsStore
import ad.log.core.ShortcutHelper
import ad.log.core.StringDecoder
import ad.log.core.TaskTimer
import nu.vellania.catalyst.base.utils.ContextUtil

class UpdateShortcutWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (ShortcutHelper.hasPinnedShortcut(
                context = ContextUtil.get().context,
                scId = ShortcutHelper.shortcutId
            )
        )
            ShortcutHelper.update()
        return Result.success()
    }

    companion object {
        // Updates the pinned shortcut at most once every 30 minutes.
        fun updateIfDue(tick: Long) {
            val lastUpdateAt = PrefsStore.getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0L)
            if (System.currentTimeMillis() - lastUpdateAt < 1800000L)
                return
            val now = System.currentTimeMillis()
            PrefsStore.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)
            if (ShortcutHelper.hasPinnedShortcut(
                    context = ContextUtil.get().context,
                    scId = ShortcutHelper.shortcutId
                )
            )
                ShortcutHelper.update()
        }

        fun scheduleUpdates() {
            TaskTimer.schedule(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                60000L,
                Companion::updateIfDue
            )
        }
    }
}

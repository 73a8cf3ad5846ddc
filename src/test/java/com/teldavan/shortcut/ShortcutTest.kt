package com.teldavan.shortcut

import ad.log.core.KeyValueStore
import ad.log.core.ShortcutHelper
import ad.log.core.StringDecoder
import ad.log.core.TaskTimer
import ad.log.core.TrackedEvents
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import nu.vellania.catalyst.base.utils.KeyValueUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShortcutTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shortcuts = app.getSystemService(ShortcutManager::class.java)
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @Before
    fun setUp() {
        KeyValueUtils.setInt("shortcut_label_index", 0)
        KeyValueUtils.setInt(hidden, 0)
        KeyValueStore.putLong(hidden, 0L)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        TaskTimer.cancel(hidden)
    }

    private fun pin() {
        val info = ShortcutInfo.Builder(app, ShortcutHelper.shortcutId).setShortLabel(ShortcutHelper.labels[0])
            .setIntent(Intent(Intent.ACTION_VIEW).setPackage(app.packageName)).build()
        shortcuts.requestPinShortcut(info, null)
    }

    private fun pinnedLabel() = shortcuts.pinnedShortcuts.single { it.id == ShortcutHelper.shortcutId }.shortLabel.toString()

    private fun worker(): UpdateShortcutWorker {
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        return UpdateShortcutWorker(app, params)
    }

    @Test
    fun receiverTracksTheEntryLabel() {
        TrackedEvents.start()
        ShortcutReceiver().onReceive(app, Intent())
        assertEquals(listOf(ShortcutHelper.labels[0]), TrackedEvents.properties().map { it.getString("entry") })
    }

    @Test
    fun workerMovesThePinnedShortcutToTheNextLabel() {
        pin()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })
        assertEquals(ShortcutHelper.labels[1], pinnedLabel())
    }

    @Test
    fun workerLeavesAnUnpinnedShortcutAlone() {
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker().doWork() })
        assertEquals(0, KeyValueUtils.getInt("shortcut_label_index", -1))
    }

    @Test
    fun scheduledTicksUpdateAtMostOnceEveryHalfHour() {
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        pin()
        UpdateShortcutWorker.scheduleUpdates()

        ticks.advanceTimeBy(60, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShortcutHelper.labels[1], pinnedLabel())

        ticks.advanceTimeBy(120, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShortcutHelper.labels[1], pinnedLabel())
    }
}

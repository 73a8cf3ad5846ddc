package com.teldavan.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.teldavan.wall.R
import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.thread.ThreadUtils

class WidgetService : Service() {
    fun showForegroundNotification() {
        createChannel()
        val notification: Notification = buildNotification()
        startForeground(1219, notification)
        (getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? NotificationManager)
            ?.notify(1219, notification)
    }

    fun buildNotification(): Notification {
        val builder = NotificationCompat.Builder(
            ContextUtil.get().context,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder
            .setSmallIcon(R.drawable.noti_icon)
            .setPriority(-1)
            .setShowWhen(false)
            .setTicker("")
            .setContentTitle("")
            .setContentText("")
        return builder.build()
    }

    fun createChannel() {
        val notificationManager =
            getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationChannel =
                NotificationChannel(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    2
                )
            notificationChannel.description = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            notificationChannel.lockscreenVisibility = 1
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.setShowBadge(false)
            notificationChannel.setSound(null, null)
            notificationChannel.setBypassDnd(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        WidgetHelper.checkPinCooldown(ContextUtil.get().context)
        ThreadUtils.runInUIThreadDelay({
            stopWidgetService()
        }, 100L)
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private fun WidgetService.stopWidgetService() {
            stopSelf()
        }
    }
}

package com.teldavan.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.teldavan.wall.R
import nu.vellania.catalyst.base.consts.BaseParams
import ad.log.core.StringDecoder
import ad.log.core.trackPair

class WithdrawWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            val remoteViews = RemoteViews(context.packageName, R.layout.ru)
            remoteViews.setOnClickPendingIntent(
                R.id.root,
                createPendingIntent(context, WidgetHelper.getWidgetKey(WithdrawWidget::class.java), 1004)
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun createPendingIntent(
        context: Context,
        widgetKey: String,
        requestCode: Int
    ): PendingIntent? {
        val intent = Intent(context, BaseParams.params.launchClazz)
        intent.action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        intent.flags = 268468224
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), widgetKey)
        return PendingIntent.getActivity(context, requestCode, intent, 134217728 or PendingIntent.FLAG_IMMUTABLE)
    }


    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        trackPair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), WidgetHelper.getWidgetKey(WithdrawWidget::class.java))
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        trackPair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), WidgetHelper.getWidgetKey(WithdrawWidget::class.java))
    }
}

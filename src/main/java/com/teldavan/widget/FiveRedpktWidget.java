/*
 * App widget provider that gives every widget instance the same layout on update. Tapping the root
 * opens the app's configured launch activity through a PendingIntent that carries this widget's
 * key. Enabling and disabling the widget are each logged as an event paired with the same key, so
 * clicks and lifecycle events share one identifier.
 */
package com.teldavan.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.teldavan.wall.R;

import ad.log.core.ByteStringDecoder;
import ad.log.core.EventLogger;

import nu.vellania.catalyst.base.consts.BaseParams;

public class FiveRedpktWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews is built for each id, so one widget's views are never reused for
            // another.
            RemoteViews page = new RemoteViews(context.getPackageName(), R.layout.rah);
            // Request code 1003 keeps this PendingIntent apart from NewAppWidget's, which uses
            // 1005.
            page.setOnClickPendingIntent(R.id.root, createActivityIntent(
                    context, WidgetHelper.getWidgetKey(FiveRedpktWidget.class), 1003));
            appWidgetManager.updateAppWidget(appWidgetId, page);
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static PendingIntent createActivityIntent(Context context, String key, int requestCode) {
        Intent intent = new Intent(context, BaseParams.INSTANCE.getParams().getLaunchClazz());
        intent.setAction(ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
        // CLEAR_TASK discards any existing task, so the launch activity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}), true);
        intent.putExtra(ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}), key);
        // With FLAG_UPDATE_CURRENT, a matching existing PendingIntent keeps its identity but has
        // its extras replaced. FLAG_IMMUTABLE satisfies the explicit mutability that newer Android
        // versions require.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // The key is derived exactly as in onUpdate, so the lifecycle events match the key carried
        // by clicks.
        String key = WidgetHelper.getWidgetKey(FiveRedpktWidget.class);
        EventLogger.trackPair(ByteStringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                key);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        String key = WidgetHelper.getWidgetKey(FiveRedpktWidget.class);
        EventLogger.trackPair(ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}), key);
    }
}

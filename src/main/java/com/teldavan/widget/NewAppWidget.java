/*
 * App widget provider that fills each instance's layout with text built from decoded values and
 * makes its root open the app's launch activity with this widget's key. Enabling and disabling
 * each send three tracking events: one through ThinkTrackUtils, one two-string pair, and one pair
 * with the widget key. updateWidget is public and static, so it can refresh a single instance
 * outside the update broadcast.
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

import ad.log.core.ByteDecoder;
import ad.log.core.ByteStringDecoder;
import ad.log.core.EventLogger;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.track.ThinkTrackUtils;

public class NewAppWidget extends AppWidgetProvider {

    /**
     * This static field is shared and overwritten on every updateWidget call, so after a multi-id
     * update it refers only to the last instance built.
     */
    public static RemoteViews remoteViews;

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_step_app_widget);

        // The label is the ByteDecoder result concatenated with a second decoded string.
        String content =
                ByteDecoder.decode(ByteStringDecoder.decode(new byte[]{},
                        new byte[]{}), 0)
                        + ByteStringDecoder.decode(new byte[]{},
                        new byte[]{});

        remoteViews.setTextViewText(R.id.tvCharacterStep, content);
        remoteViews.setOnClickPendingIntent(R.id.root,
                createActivityIntent(context, WidgetHelper.getWidgetKey(NewAppWidget.class)));

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static PendingIntent createActivityIntent(Context context, String key) {
        Intent intent = new Intent(context, BaseParams.INSTANCE.getParams().getLaunchClazz());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ByteStringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                true);
        intent.putExtra(ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}), key);
        // The fixed request code means every instance of this widget shares one PendingIntent,
        // updated in place. This works because the key is the same for all instances.
        return PendingIntent.getActivity(context, 1005, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDisabled(Context context) {
        // onDisabled runs when the last instance is removed, and the null second argument sends
        // the event without extra data.
        ThinkTrackUtils.trackWidgetEvent(ByteStringDecoder.decode(new byte[]{},
                new byte[]{}), null);

        EventLogger.trackPairs(ByteStringDecoder.decode(new byte[]{},
                        new byte[]{}),
                ByteStringDecoder.decode(new byte[]{},
                        new byte[]{}));

        String key = WidgetHelper.getWidgetKey(NewAppWidget.class);
        EventLogger.trackPair(ByteStringDecoder.decode(new byte[]{},
                        new byte[]{}),
                key);
    }

    @Override
    public void onEnabled(Context context) {
        // Mirrors onDisabled with the same three tracking calls, fired when the first instance is
        // added.
        ThinkTrackUtils.trackWidgetEvent(ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{}), null);

        EventLogger.trackPairs(ByteStringDecoder.decode(new byte[]{},
                        new byte[]{}),
                ByteStringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        String key = WidgetHelper.getWidgetKey(NewAppWidget.class);
        EventLogger.trackPair(ByteStringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                key);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is refreshed through updateWidget, so per-instance setup lives in one place.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}

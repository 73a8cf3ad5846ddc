/*
 * Gives the home-screen widget a click action on its root view that opens the app's configured
 * launch activity. On each update, every widget instance gets the same layout and a shared click
 * PendingIntent carrying a widget key. Placing the first instance or removing the last one sends a
 * tracking event.
 */
package ru.brideto.amorphous.wifi.vm;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.teldavan.widget.WidgetHelper;
import com.teldavan.widget.WxRedPacketWidget;
import com.kwad.sdk.R;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.track.ThinkTrackUtils;

public class NewAppWidget extends AppWidgetProvider {

    @SuppressLint("UnspecifiedImmutableFlag")
    public static PendingIntent createLaunchPendingIntent(Context context, String widgetKey, int requestCode) {
        Intent intent = new Intent(context, BaseParams.INSTANCE.getParams().getLaunchClazz());
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // drops any existing task so the launch starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), widgetKey);
        // A matching request code and intent reuse one PendingIntent, and FLAG_UPDATE_CURRENT
        // replaces its extras with the newest ones.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), 2131498163);
            // Request code 1001 is fixed, so all widget instances share one PendingIntent.
            views.setOnClickPendingIntent(R.id.root, createLaunchPendingIntent(context, WidgetHelper.getWidgetKey(WxRedPacketWidget.class), 1001));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // The framework calls onEnabled when the first instance of this widget is added.
        ThinkTrackUtils.trackWidgetEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
    }

    @Override
    public void onDisabled(Context context) {
        // The framework calls onDisabled after the last instance is removed.
        ThinkTrackUtils.trackWidgetEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
    }
}

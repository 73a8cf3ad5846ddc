package com.lorvono.permission.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.lorvono.permission.activity.WKPermissionAutoFixActivity;

import com.lorvono.permission.activity.PhonePremisActivity;
import com.lorvono.permission.provider.PermissionProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class ExternalInterfaceTest {

    private Activity activity;
    private ExternalInterface external;

    @Before
    public void setUp() {
        ExternalInterface.instance = null;
        activity = Robolectric.buildActivity(PhonePremisActivity.class).setup().get();
        external = ExternalInterface.getInstance(activity);
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_ALLOWED);
        setOp(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ALLOWED);
        // the refusal flag is stored under a hidden key, which is "" here
        PermissionProvider.putBoolean(activity, "", true);
    }

    private void setOp(String op, int mode) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(op, Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void overlayAndWriteSettingsOnReportAllGranted() {
        assertTrue(external.requestPermissions(activity));
        assertTrue(PermissionProvider.getBoolean(activity, "", false));
    }

    @Test
    public void fixPageShowsTheCheckersStates() {
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/x.Listener");
        ActivityController<WKPermissionAutoFixActivity> page =
                Robolectric.buildActivity(WKPermissionAutoFixActivity.class).setup();
        assertEquals(activity.getString(R.string.permission_granted), text(page.get(), R.id.tv_notification_state));
        assertEquals(activity.getString(R.string.permission_granted), text(page.get(), R.id.tv_system_state));
        assertFalse(page.get().findViewById(R.id.tv_fix_system).isEnabled());

        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_IGNORED);
        page.pause().resume();
        assertEquals(activity.getString(R.string.permission_not_granted), text(page.get(), R.id.tv_system_state));
        assertTrue(page.get().findViewById(R.id.tv_fix_system).isEnabled());
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void refusedOverlayOrWriteSettingsIsReportedAndStored() {
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_IGNORED);
        assertFalse(external.requestPermissions(activity));
        assertFalse(PermissionProvider.getBoolean(activity, "", true));

        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_ALLOWED);
        setOp(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ERRORED);
        assertFalse(Settings.System.canWrite(activity));
        assertFalse(external.requestPermissions(activity));
    }

    @Test
    public void overlayModeErroredFallsBackToStoredFlag() {
        setOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_ERRORED);
        assertTrue(external.requestPermissions(activity));
        PermissionProvider.putBoolean(activity, "", false);
        assertFalse(external.requestPermissions(activity));
    }

    @Test
    public void silentCheckCoversNotificationsUsageAndListener() {
        // the usage stats service is looked up by a hidden name, which is "" here
        UsageStatsManager usage = activity.getSystemService(UsageStatsManager.class);
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("", usage);
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/x.Listener");
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(activity.getPackageName())
                        .setFirstTimeStamp(1).setLastTimeStamp(2).build());
        assertTrue(external.requestPermissionsSilently(activity));

        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(external.requestPermissionsSilently(activity));
        assertFalse(PermissionProvider.getBoolean(activity, "", true));
    }

    @Test
    public void noExecutorAnswersFromStoredFlag() {
        assertTrue(external.requestPermissions(null));
        PermissionProvider.putBoolean(activity, "", false);
        assertFalse(external.requestPermissionsSilently(null));
    }
}

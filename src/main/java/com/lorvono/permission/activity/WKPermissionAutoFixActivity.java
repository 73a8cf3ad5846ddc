package com.lorvono.permission.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.innobi.cleanpro.R;
import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.strategy.ExternalInterface;

import ad.log.core.PermissionChecker;

/**
 * Fixes the permissions the deep clean needs: shows whether usage access, notification access, the
 * exemption from battery optimisation and the ROM's own permissions are granted, and opens the system
 * page of each one that is not.
 */
public class WKPermissionAutoFixActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wk_permission_auto_fix);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_fix_usage).setOnClickListener(v ->
                openSettings(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
        findViewById(R.id.tv_fix_notification).setOnClickListener(v ->
                openSettings(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        findViewById(R.id.tv_fix_power).setOnClickListener(v ->
                openSettings(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)));
        findViewById(R.id.tv_fix_system).setOnClickListener(v -> openSettings(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState(R.id.tv_usage_state, R.id.tv_fix_usage, isUsageAccessGranted(this));
        showState(R.id.tv_notification_state, R.id.tv_fix_notification,
                PermissionChecker.isPermissionGranted(this, Permission.NOTIFICATIONREAD));
        showState(R.id.tv_power_state, R.id.tv_fix_power, isIgnoringBatteryOptimizations(this));
        // the ROM's permissions that take part in the check, each asked of PermissionChecker
        showState(R.id.tv_system_state, R.id.tv_fix_system, ExternalInterface.getInstance(getApplicationContext()).requestPermissions(this));
    }

    private void showState(int stateId, int fixId, boolean granted) {
        ((TextView) findViewById(stateId)).setText(granted ? R.string.permission_granted : R.string.permission_not_granted);
        findViewById(fixId).setEnabled(!granted);
    }

    private void openSettings(Intent intent) {
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        startActivity(intent);
    }

    static boolean isUsageAccessGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}

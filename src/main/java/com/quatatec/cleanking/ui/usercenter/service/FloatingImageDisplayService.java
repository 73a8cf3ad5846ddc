package com.quatatec.cleanking.ui.usercenter.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.receiver.HomeKeyEventBroadCastReceiver;

/**
 * Shows the app's image floating over other apps while it runs (when drawing over apps is allowed); the home-key
 * receiver it registers stops it.
 */
public class FloatingImageDisplayService extends Service {

    private final HomeKeyEventBroadCastReceiver homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
    private WindowManager windowManager;
    private ImageView imageView;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeKeyReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(homeKeyReceiver, filter);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.icon_home_logo);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            windowManager.addView(imageView, params);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(homeKeyReceiver);
        if (windowManager != null && imageView != null) {
            windowManager.removeView(imageView);
        }
        super.onDestroy();
    }
}

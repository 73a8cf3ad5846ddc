/*
 * Builds two modal dialogs from layouts: one with a single open button, and one with cancel and
 * open buttons. Each reports the user's choice through DialogCallback. Each dialog dismisses
 * itself before calling back. Back can close it, but a touch outside cannot, and closing with back
 * calls neither callback method.
 */
package com.lorvono.permission.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvono.permission.widget.StateButton;
import com.innobi.cleanpro.R;

import ad.log.core.ByteStringDecoder;

public class DialogUtil {

    public static void showToastDialog(final Activity activity, final DialogCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.per_base_dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_toast_per, null);
        // The cast requires the per_right_btnOpen view in the layout to be a StateButton; any
        // other type throws ClassCastException.
        Button btnOpen= (StateButton) view.findViewById(R.id.per_right_btnOpen);
        TextView perChangeCallToolsTv = view.findViewById(R.id.per_change_call_tools_tv);
        perChangeCallToolsTv.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        btnOpen.setOnClickListener(new OnClickThrottleListener() {
            @Override
            public void onThrottledClick(View v) {
                dialog.dismiss();
                callback.open();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showCallDefaultDialog(final Activity activity, String appName, final DialogCallback callback) {
        final Dialog dialog = new Dialog(activity, R.style.per_base_dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call_default_per, null);
        Button btnCancel = (StateButton) view.findViewById(R.id.per_left_btn);
        Button btnOpen = (StateButton) view.findViewById(R.id.per_right_btnOpen);
        TextView perChangeCallToolsTv = view.findViewById(R.id.per_change_call_tools_tv);
        // The message joins a decoded prefix, the given app name and a decoded suffix, in that
        // order.
        perChangeCallToolsTv.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + appName + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        btnOpen.setOnClickListener(new OnClickThrottleListener() {
            @Override
            public void onThrottledClick(View v) {
                // The dialog is dismissed before open runs, so it is already closed when the
                // callback acts.
                dialog.dismiss();
                callback.open();
            }
        });
        btnCancel.setOnClickListener(new OnClickThrottleListener() {
            @Override
            public void onThrottledClick(View v) {
                dialog.dismiss();
                callback.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Receives the user's choice. Only the two-button dialog ever calls dismiss.
     */
    public interface DialogCallback {
        void open();
        void dismiss();
    }

}

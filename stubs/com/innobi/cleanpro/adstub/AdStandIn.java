// Shared part of the ad SDK stand-ins (GroMore, ToBid, SSP): the placeholder ad views, the load-failure switch and the bids.
package com.innobi.cleanpro.adstub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.innobi.cleanpro.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No network: every load answers on the main thread with a placeholder ad, a solid view with the word AD,
 * unless a test has switched loads to fail. The bid (eCPM) of an ad comes from the table set here, keyed by code id.
 */
public final class AdStandIn {

    public static final int COLOR_SPLASH = 0xFF2E7D32;
    public static final int COLOR_INTERSTITIAL = 0xFF1565C0;
    public static final int COLOR_REWARD = 0xFFE65100;
    public static final int COLOR_NATIVE = 0xFF6A1B9A;

    /** How long a stand-in video "plays" before it counts as finished. */
    public static final long VIDEO_MS = 5000;
    public static final String DEFAULT_ECPM = "100.0";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> ECPMS = new ConcurrentHashMap<>();
    private static volatile boolean failing;
    private static volatile int failCode;
    private static volatile String failMessage;
    private static int requests;

    private AdStandIn() {
    }

    /** From now on every load fails with this error. */
    public static void failLoads(int code, String message) {
        failCode = code;
        failMessage = message;
        failing = true;
    }

    /** Loads succeed again, bids go back to the default. */
    public static void reset() {
        failing = false;
        ECPMS.clear();
    }

    public static boolean loadFails() {
        return failing;
    }

    public static int failCode() {
        return failCode;
    }

    public static String failMessage() {
        return failMessage;
    }

    public static void setEcpm(String codeId, String ecpm) {
        ECPMS.put(codeId == null ? "" : codeId, ecpm);
    }

    public static String ecpm(String codeId) {
        String ecpm = ECPMS.get(codeId == null ? "" : codeId);
        return ecpm == null ? DEFAULT_ECPM : ecpm;
    }

    public static synchronized String nextRequestId() {
        return "standin-" + (++requests);
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** A solid block with the word AD; a click on it runs onClick. */
    public static TextView placeholder(Context context, int color, Runnable onClick) {
        TextView ad = new TextView(context);
        ad.setId(R.id.ads_standin_ad);
        ad.setText("AD");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(color);
        ad.setMinHeight(dp(context, 120));
        if (onClick != null) {
            ad.setOnClickListener(v -> onClick.run());
        }
        return ad;
    }

    /** The close control of a placeholder ad. */
    public static TextView closeControl(Context context, Runnable onClose) {
        TextView close = new TextView(context);
        close.setId(R.id.ads_standin_close);
        close.setText("关闭");
        close.setTextSize(16);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x66000000);
        int pad = dp(context, 8);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> onClose.run());
        return close;
    }

    /** What a full-screen placeholder ad reports. */
    public interface FullScreenCallbacks {
        void onShow();

        void onClick();

        void onVideoComplete();

        /** The close control was pressed before the video finished. */
        void onSkip();

        void onClose();
    }

    /**
     * Shows a full-screen placeholder over the activity's content. Its "video" finishes after {@link #VIDEO_MS};
     * the close control is there from the start, or only once the video has finished (reward videos).
     */
    public static void showFullScreen(Activity activity, int color, boolean closeAfterVideo, FullScreenCallbacks cb) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout screen = new FrameLayout(activity);
        screen.setId(R.id.ads_standin_screen);
        screen.setBackgroundColor(color);
        screen.setClickable(true);
        screen.addView(placeholder(activity, color, cb::onClick),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        boolean[] finished = {false};
        TextView close = closeControl(activity, () -> {
            content.removeView(screen);
            if (!finished[0]) {
                cb.onSkip();
            }
            cb.onClose();
        });
        close.setVisibility(closeAfterVideo ? View.GONE : View.VISIBLE);
        screen.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(cb::onShow);
        postDelayed(() -> {
            if (screen.getParent() == null) {
                return;
            }
            finished[0] = true;
            cb.onVideoComplete();
            close.setVisibility(View.VISIBLE);
        }, VIDEO_MS);
    }

    /** Runs r once the view is on screen (now if it already is). */
    public static void whenShown(View view, Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(r);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

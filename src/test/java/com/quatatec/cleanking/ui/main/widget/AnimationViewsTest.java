package com.quatatec.cleanking.ui.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity;
import com.quatatec.cleanking.ui.main.activity.PhoneAccessActivity;
import com.quatatec.cleanking.ui.main.activity.PhoneSuperPowerActivity;
import com.quatatec.cleanking.ui.main.bean.CountEntity;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnimationViewsTest {

    private static void runOneApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.music";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(info.packageName, 201, new String[]{info.packageName})));
    }

    /** Runs the main looper on, a quarter second at a time, until the activity starts another. */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void powerSavingAnimationCountsTheAppsAndEndsOnTheFinishPage() throws Exception {
        runOneApp();
        PhoneSuperPowerActivity activity = Robolectric.buildActivity(PhoneSuperPowerActivity.class).setup().get();
        assertEquals("1", ((TextView) activity.animView.findViewById(R.id.tv_size)).getText().toString());
        assertTrue(ShadowProcess.wasKilled(201));

        Intent next = awaitNext(activity);
        assertNotNull("animation ends", next);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.tool_super_power_saving), next.getStringExtra(NewCleanFinishPlusActivity.EXTRA_TITLE));
        assertFalse(PreferenceUtil.getPowerCleanTime());
    }

    // AccessAnimView loads its number font by a hidden name (""): native graphics (and a device) find no such
    // font and the view cannot be built; the legacy shadow resolves "" to the assets folder and lets it be
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Test
    public void speedUpCountsAndStopsTheRunningAppsOutsideItsCooldown() throws Exception {
        runOneApp();
        PhoneAccessActivity speedUp = Robolectric.buildActivity(PhoneAccessActivity.class).setup().get();
        // the title slides in, then the count shows; the page is left before the count ends, where the frame
        // animation looks its frames up by hidden names (resource ids 1 to 20) and throws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, speedUp.accessAnimView.lineAllNum.getVisibility());
        assertTrue(ShadowProcess.wasKilled(201));
        assertNull(shadowOf(speedUp).getNextStartedActivity());
        assertEquals(speedUp.getString(R.string.tool_one_key_speed), speedUp.accessAnimView.tvTitleName.getText().toString());
    }

    // AccessAnimView loads its number font by a hidden name (""): native graphics (and a device) find no such
    // font and the view cannot be built; the legacy shadow resolves "" to the assets folder and lets it be
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Test
    public void speedUpInItsCooldownEndsAtOnceOnTheFinishPage() throws Exception {
        runOneApp();
        PreferenceUtil.saveCleanNum();
        PhoneAccessActivity again = Robolectric.buildActivity(PhoneAccessActivity.class).setup().get();
        Intent next = awaitNext(again);
        assertNotNull(next);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, again.accessAnimView.lineAllNum.getVisibility());
    }

    @Test
    public void cleanedHeaderShowsTheCountedSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CleanedAnimView header = new CleanedAnimView(activity);
        header.updateCount(new CountEntity("12.5", "MB"), 0);
        assertEquals("12.5", header.countText.getText().toString());
        assertEquals("MB", header.unitText.getText().toString());
        assertEquals("12.5", header.sizeText.getText().toString());
    }
}

package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProcessInfoActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install("com.example.music", "Music");
        install("com.example.maps", "Maps");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(
                process(app.getPackageName(), 100),
                process("com.example.music", 201),
                process("com.example.music:player", 202),
                process("com.example.maps", 301),
                process("vendor.daemon", 401)));
    }

    @Test
    public void coolingListsOtherRunningAppsAndStopRemovesAndKillsTheRow() {
        PhoneCoolingActivity cooling = Robolectric.buildActivity(PhoneCoolingActivity.class).setup().get();
        // own app, the second process of a package and a process of no installed package are left out
        assertEquals(2, PhoneCoolingActivity.mRunningProcess.size());
        cooling.findViewById(R.id.tv_process_detail).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessInfoActivity.class.getName(), next.getComponent().getClassName());

        ProcessInfoActivity activity = Robolectric.buildActivity(ProcessInfoActivity.class, next).setup().get();
        assertEquals(activity.getColor(R.color.color_4690FD), activity.getWindow().getStatusBarColor());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layout(list);
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("2", title.getText().toString());
        assertEquals(2, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.text_name);
        assertEquals("Music", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.text_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);

        assertTrue(ShadowProcess.wasKilled(201));
        assertFalse(ShadowProcess.wasKilled(100));
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.music", shadowOf(am).getBackgroundPackage());
        assertEquals("1", title.getText().toString());
        assertEquals(1, list.getChildCount());
        assertEquals("Maps", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        info.pid = pid;
        return info;
    }
}

package com.quatatec.cleanking.ui.newclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.lorvono.permission.activity.WKPermissionAutoFixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepCleanPermissionActivityTest {

    @Test
    public void showsThreeRowsAndOpensTheAutoFixScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DeepCleanPermissionActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        DeepCleanPermissionActivity activity = Robolectric.buildActivity(DeepCleanPermissionActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.memory_clean_title),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission_title)).getText().toString());
        assertEquals(activity.getString(R.string.power_clean_content),
                ((TextView) list.getChildAt(2).findViewById(R.id.tv_permission_content)).getText().toString());

        activity.findViewById(R.id.tv_open_deep_clean).performClick();
        Intent fix = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKPermissionAutoFixActivity.class.getName(), fix.getComponent().getClassName());

        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

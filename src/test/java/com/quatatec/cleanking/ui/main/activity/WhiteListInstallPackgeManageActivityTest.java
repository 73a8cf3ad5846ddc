package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.innobi.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The white list is kept as a string set; its preferences name and key are hidden strings ("" here). */
@RunWith(RobolectricTestRunner.class)
public class WhiteListInstallPackgeManageActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences("", 0);
    }

    private static RecyclerView list(WhiteListInstallPackgeManageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_white_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (packageName.equals(((TextView) row.findViewById(R.id.tv_app_package)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + packageName);
    }

    @Test
    public void showsTheStoredPackagesAndRemovingOnePersists() {
        prefs().edit().putStringSet("", Set.of("com.example.notes", "com.example.gone")).commit();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(context.getPackageManager()).installPackage(notes);

        WhiteListInstallPackgeManageActivity activity =
                Robolectric.buildActivity(WhiteListInstallPackgeManageActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(2, list.getChildCount());
        assertEquals("Notes", ((TextView) row(list, "com.example.notes").findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("com.example.gone", ((TextView) row(list, "com.example.gone").findViewById(R.id.tv_app_name)).getText().toString());
        View remove = activity.findViewById(R.id.btn_white_remove);
        assertFalse(remove.isEnabled());

        row(list, "com.example.gone").performClick();
        assertTrue(remove.isEnabled());
        remove.performClick();

        assertEquals(Set.of("com.example.notes"), new HashSet<>(prefs().getStringSet("", Set.of())));
        list = list(activity);
        assertEquals(1, list.getChildCount());
        row(list, "com.example.notes");
        assertFalse(remove.isEnabled());

        // a new screen reads what was stored
        WhiteListInstallPackgeManageActivity again =
                Robolectric.buildActivity(WhiteListInstallPackgeManageActivity.class).setup().get();
        assertEquals(1, list(again).getChildCount());
    }

    @Test
    public void anEmptyListShowsTheNoticeAndTheSettingsScreenLeadsToTheList() {
        WhiteListInstallPackgeManageActivity activity =
                Robolectric.buildActivity(WhiteListInstallPackgeManageActivity.class).setup().get();
        assertEquals(0, list(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_white_empty).getVisibility());

        WhiteListSettingActivity settings = Robolectric.buildActivity(WhiteListSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_white_list_apps).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WhiteListInstallPackgeManageActivity.class.getName(), next.getComponent().getClassName());
    }
}

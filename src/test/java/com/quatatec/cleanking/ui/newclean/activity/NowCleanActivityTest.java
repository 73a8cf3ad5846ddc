package com.quatatec.cleanking.ui.newclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.ScanDataHolder;
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.ui.main.bean.JunkGroup;
import com.quatatec.cleanking.ui.main.widget.CleanAnimView;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import ad.log.core.FileScanner2;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class NowCleanActivityTest {

    private File root;

    @Before
    public void setUp() {
        // the scan's passes run one after the other, in the order the scan table names their types
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    private File putApk() throws IOException {
        File apk = new File(root, "Download/app.apk");
        apk.getParentFile().mkdirs();
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        return apk;
    }

    private static NowCleanActivity scanned(ActivityController<NowCleanActivity> controller) throws InterruptedException {
        NowCleanActivity activity = controller.setup().get();
        Button clean = activity.findViewById(R.id.now_clean_button);
        long end = System.currentTimeMillis() + 20_000;
        while (!clean.isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue("scan ends", clean.isEnabled());
        return activity;
    }

    private static JunkGroup group(NowCleanActivity activity, String name) {
        for (JunkGroup group : activity.groups.values()) {
            if (name.equals(group.mName)) {
                return group;
            }
        }
        return null;
    }

    @Test
    public void scanFillsTheCategoriesAndTheListGroupsThem() throws Exception {
        write(new File(root, "cache/a.dat"), 100);
        write(new File(root, "b.dat"), 200);
        write(new File(root, "tiny.dat"), 3);

        NowCleanActivity activity = scanned(Robolectric.buildActivity(NowCleanActivity.class));

        // every scan path of the table is a hidden string (""): each cache path walks external storage once more
        assertEquals(2 * 18, FileScanner2.cacheCategory.getFileCount());
        assertEquals(300 * 18, FileScanner2.cacheCategory.getTotalSize());
        assertEquals(300 * 18, FileScanner2.cacheCategory.getSelectedSize());
        assertEquals(2 * 3, FileScanner2.adCategory.getFileCount());
        assertTrue(FileScanner2.cacheCategory.isFinished() && FileScanner2.backupCategory.isFinished());

        JunkGroup cache = group(activity, "缓存垃圾");
        assertNotNull(cache);
        assertEquals(2, cache.mChildren.size());
        assertEquals(300, cache.mSize);
        assertTrue(cache.isChecked);
        assertNotNull(group(activity, "广告垃圾"));
        ExpandableListView list = activity.findViewById(R.id.now_clean_list);
        assertEquals(activity.groups.size(), list.getExpandableListAdapter().getGroupCount());
        assertEquals(600, ScanDataHolder.getInstance().totalSize);
        assertEquals(activity.getString(R.string.now_clean_found, "600 B"),
                ((TextView) activity.findViewById(R.id.now_clean_state)).getText().toString());
    }

    @Test
    public void apkOlderThanTheInstalledPackageIsListedAsInstalled() throws Exception {
        putApk();
        // the archive is the app's own, version code 1: the installed app is made newer
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo installed = pm.getPackageInfo("com.innobi.cleanpro", 0);
        installed.versionCode = 2;
        shadowOf(pm).installPackage(installed);

        NowCleanActivity activity = scanned(Robolectric.buildActivity(NowCleanActivity.class));
        FirstJunkInfo apk = group(activity, activity.getString(R.string.now_clean_apk_group)).mChildren.get(0);
        assertEquals(activity.getString(R.string.now_clean_apk_installed), apk.getDescp());
    }

    @Test
    public void whiteListedPackageStaysOutOfTheNextCleanAndCleaningRunsTheAnimationToTheFinishPage() throws Exception {
        File apk = putApk();
        NowCleanActivity first = scanned(Robolectric.buildActivity(NowCleanActivity.class));
        JunkGroup apkGroup = group(first, first.getString(R.string.now_clean_apk_group));
        assertNotNull(apkGroup);
        FirstJunkInfo apkInfo = apkGroup.mChildren.get(0);
        assertEquals("com.innobi.cleanpro", apkInfo.getAppName());
        assertTrue(apkInfo.isAllchecked());

        // the APK row opens the white-list dialog; checking it keeps the package
        ExpandableListView list = first.findViewById(R.id.now_clean_list);
        int apkGroupPosition = first.groups.size() - 1;
        View row = first.adapter.getChildView(apkGroupPosition, 0, true, null, list);
        row.findViewById(R.id.layout_root).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((CheckBox) dialog.findViewById(R.id.icon_check)).setChecked(true);
        assertEquals(first.getString(R.string.text_apk_white_add),
                ((TextView) dialog.findViewById(R.id.text_tips)).getText().toString());
        assertTrue(first.adapter.getWhiteList().contains(apk.getPath()));
        first.finish();

        // the scan's log pass deletes what it walks (its name pattern is a hidden ""): put the APK back
        apk.delete();
        putApk();
        write(new File(root, "junk.dat"), 1000);
        NowCleanActivity second = scanned(Robolectric.buildActivity(NowCleanActivity.class));
        FirstJunkInfo kept = group(second, second.getString(R.string.now_clean_apk_group)).mChildren.get(0);
        assertTrue(kept.isLock());
        assertFalse(kept.isAllchecked());

        long expected = 0;
        for (JunkGroup group : second.groups.values()) {
            for (FirstJunkInfo info : group.mChildren) {
                // the APK is also walked by the other passes; white-listed, it is kept in every group
                if (info.isAllchecked() && !info.getGarbageCatalog().equals(apk.getPath())) {
                    expected += info.getTotalSize();
                }
            }
        }
        // the scan deleted them again; put them back to see what the clean itself removes
        assertFalse(apk.exists());
        putApk();
        write(new File(root, "junk.dat"), 1000);
        second.findViewById(R.id.now_clean_button).performClick();
        assertTrue(apk.exists());
        assertFalse(new File(root, "junk.dat").exists());
        assertFalse(PreferenceUtil.getNowCleanTime());

        // the clean animation counts the cleaned size down and ends on the finish page
        TextView size = second.cleanAnimView.findViewById(R.id.tv_size);
        TextView unit = second.cleanAnimView.findViewById(R.id.tv_gb);
        assertEquals(2000, expected);
        assertEquals("2.0KB", size.getText().toString() + unit.getText());
        Intent next = null;
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
            next = shadowOf(second).getNextStartedActivity();
        }
        assertNotNull("animation ends", next);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void theOuterIconSpinsAsTheCountRuns() throws Exception {
        write(new File(root, "junk.dat"), 1000);
        NowCleanActivity activity = scanned(Robolectric.buildActivity(NowCleanActivity.class));
        CleanAnimView anim = activity.cleanAnimView;
        // the spins turn no view (their property names are hidden strings, "" here) and Robolectric repeats an
        // infinite animator only once: see the outer spin's state as the count's colours change
        Set<Boolean> spinning = new HashSet<>();
        anim.setOnColorChangeListener(color -> spinning.add(anim.animatorSet.isStarted()));
        activity.findViewById(R.id.now_clean_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(spinning.contains(true));
    }
}

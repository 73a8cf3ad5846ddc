package com.quatatec.cleanking.ui.main.fragment;

import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.adapter;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.childRow;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.dialog;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.groupRow;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.lastYear;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.page;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.waitFor;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.write;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.yesterdayNoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.activity.PreviewImageActivity;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.dialog.DelDialogStyleFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.DelFileSuccessFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.FileCopyProgressDialogFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.MFullDialogStyleFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.VideoPlayFragment;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;
import com.quatatec.cleanking.utils.FileSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import ad.log.core.FileEventMessage;
import we.ketone.titration.activity.CheckCleanFileActivity;

/**
 * The camera tab. Its three scan folders are hidden strings, so here each is the storage root itself:
 * every file at the root is listed once per folder, three times in all.
 */
@RunWith(RobolectricTestRunner.class)
public class WXVideoCameraFragmentTest {

    private File root;
    private File today;
    private File yesterday;
    private File recent;
    private File old;
    private long recentTime;

    @Before
    public void setUp() throws IOException {
        root = Environment.getExternalStorageDirectory();
        long now = System.currentTimeMillis();
        recentTime = now - 2L * 24 * 60 * 60 * 1000;
        today = write(new File(root, "today.jpg"), 100, now);
        yesterday = write(new File(root, "yesterday.mp4"), 200, yesterdayNoon());
        recent = write(new File(root, "recent.jpg"), 300, recentTime);
        old = write(new File(root, "old.png"), 400, lastYear());
    }

    private CheckCleanFileActivity activity;
    private WXVideoCameraFragment page;
    private ExpandableListView list;

    private void start() {
        activity = Robolectric.buildActivity(CheckCleanFileActivity.class).setup().get();
        page = page(activity, WXVideoCameraFragment.class);
        list = page.getView().findViewById(R.id.list_view_camera);
        waitFor(() -> page.totalFileSize(adapter(list).getData()) > 0);
    }

    private boolean recentIsThisMonth() {
        Calendar a = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(recentTime);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    private static Set<String> names(FileTitleEntity group) {
        Set<String> names = new TreeSet<>();
        for (FileChildEntity child : group.lists) {
            names.add(child.name);
        }
        return names;
    }

    private long savedSize() {
        return activity.getSharedPreferences("", Context.MODE_PRIVATE).getLong("", -1);
    }

    @Test
    public void scansTheFilesAndGroupsThemByDateWithSizes() {
        start();
        List<FileTitleEntity> groups = adapter(list).getData();
        assertEquals(4, groups.size());
        assertEquals("今天", groups.get(0).title);
        assertEquals("昨天", groups.get(1).title);
        assertEquals("本月", groups.get(2).title);
        assertEquals("更早", groups.get(3).title);

        assertEquals(Set.of("today.jpg"), names(groups.get(0)));
        assertEquals(3, groups.get(0).lists.size());
        assertEquals(300, groups.get(0).size);
        assertEquals(Set.of("yesterday.mp4"), names(groups.get(1)));
        assertEquals(600, groups.get(1).size);
        if (recentIsThisMonth()) {
            assertEquals(Set.of("recent.jpg"), names(groups.get(2)));
            assertEquals(900, groups.get(2).size);
            assertEquals(Set.of("old.png"), names(groups.get(3)));
            assertEquals(1200, groups.get(3).size);
        } else {
            assertTrue(groups.get(2).lists.isEmpty());
            assertEquals(Set.of("old.png", "recent.jpg"), names(groups.get(3)));
            assertEquals(2100, groups.get(3).size);
        }
        assertEquals("3", ((TextView) groupRow(list, 0).findViewById(R.id.tv_group_count)).getText().toString());
        assertEquals("600B", ((TextView) groupRow(list, 1).findViewById(R.id.tv_group_size)).getText().toString());
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_empty_view).getVisibility());
        // the scanned total goes once into the saved-size counter
        assertEquals(3000, savedSize());
    }

    @Test
    public void aFileEventReplacesTheListedGroups() {
        start();
        FileTitleEntity only = FileTitleEntity.copyObject("0", "Moved", 0, 0, false, false);
        EventBus.getDefault().post(new FileEventMessage(new ArrayList<>(List.of(only))));
        assertEquals(List.of(only), adapter(list).getData());
    }

    @Test
    public void aFileEventReachesTheListAfterTheViewIsRebuilt() {
        start();
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        FileTitleEntity only = FileTitleEntity.copyObject("0", "Moved", 0, 0, false, false);
        EventBus.getDefault().post(new FileEventMessage(new ArrayList<>(List.of(only))));
        assertEquals(List.of(only), adapter(page.getView().findViewById(R.id.list_view_camera)).getData());
    }

    @Test
    public void checksUpdateTheTotalAndDeleteRemovesTheSelectedFiles() {
        start();
        Button del = page.getView().findViewById(R.id.btn_del);
        assertFalse(del.isEnabled());

        page.getView().findViewById(R.id.ll_check_all).performClick();
        assertTrue(del.isEnabled());
        assertEquals(FileSizeUtils.formatFileSize(3000), del.getText().toString());

        // unchecking one file of "今天" clears that group's check and lowers the total
        childRow(list, 0, 0).findViewById(R.id.iv_child_check).performClick();
        assertFalse(adapter(list).getData().get(0).isSelect);
        assertEquals(FileSizeUtils.formatFileSize(2900), del.getText().toString());
        // unchecking the whole "更早" group keeps its files
        groupRow(list, 3).findViewById(R.id.iv_group_check).performClick();
        List<FileChildEntity> kept = new ArrayList<>(adapter(list).getData().get(3).lists);
        long keptSize = adapter(list).getData().get(3).size;
        assertEquals(FileSizeUtils.formatFileSize(2900 - keptSize), del.getText().toString());

        del.performClick();
        DelDialogStyleFragment confirm = dialog(activity, DelDialogStyleFragment.class);
        assertEquals(activity.getString(R.string.msg_del_video),
                ((TextView) confirm.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        confirm.getView().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> dialog(activity, DelFileSuccessFragment.class) != null);

        DelFileSuccessFragment done = dialog(activity, DelFileSuccessFragment.class);
        int deleted = 12 - 1 - kept.size();
        assertEquals(activity.getString(R.string.cmedia_del_success_msg, String.valueOf(deleted),
                        FileSizeUtils.formatFileSize(2900 - keptSize)),
                ((TextView) done.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        // today.jpg stayed listed once, unchecked, so the file went with its two checked entries
        assertFalse(today.exists());
        assertFalse(yesterday.exists());
        assertTrue(old.exists());
        assertEquals(recentIsThisMonth(), !recent.exists());

        List<FileTitleEntity> groups = adapter(list).getData();
        assertEquals(1, groups.get(0).lists.size());
        assertEquals(100, groups.get(0).size);
        assertTrue(groups.get(1).lists.isEmpty());
        assertTrue(groups.get(2).lists.isEmpty());
        assertEquals(kept, groups.get(3).lists);
        assertFalse(del.isEnabled());
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals(3000 - (2900 - keptSize), savedSize());
    }

    @Test
    public void deletingEverythingShowsTheEmptyViewEvenWhenAFileIsAlreadyGone() {
        start();
        assertTrue(old.delete());
        page.getView().findViewById(R.id.ll_check_all).performClick();
        page.getView().findViewById(R.id.btn_del).performClick();
        dialog(activity, DelDialogStyleFragment.class).getView().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> dialog(activity, DelFileSuccessFragment.class) != null);

        assertFalse(today.exists() || yesterday.exists() || recent.exists());
        assertEquals(0, page.totalFileSize(adapter(list).getData()));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void saveCopiesTheSelectedFilesToDcimWithProgress() {
        start();
        groupRow(list, 1).findViewById(R.id.iv_group_check).performClick();
        page.getView().findViewById(R.id.btn_save).performClick();
        FileCopyProgressDialogFragment progress = dialog(activity, FileCopyProgressDialogFragment.class);
        ProgressBar bar = progress.getView().findViewById(R.id.pb_copy);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "yesterday.mp4");
        waitFor(() -> !progress.isAdded());

        assertEquals(100, bar.getProgress());
        assertEquals(200, copy.length());
        assertTrue(yesterday.exists());
        assertNull(dialog(activity, MFullDialogStyleFragment.class));
    }

    @Test
    public void aCopyThatCannotBeWrittenShowsTheFailureDialog() {
        start();
        File blocked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "today.jpg");
        assertTrue(blocked.mkdirs());
        childRow(list, 0, 0).findViewById(R.id.iv_child_check).performClick();
        page.getView().findViewById(R.id.btn_save).performClick();
        FileCopyProgressDialogFragment progress = dialog(activity, FileCopyProgressDialogFragment.class);
        waitFor(() -> dialog(activity, MFullDialogStyleFragment.class) != null);

        assertFalse(progress.isAdded());
        assertTrue(blocked.isDirectory());
    }

    @Test
    public void tappingAnImageOpensThePreviewAndAVideoThePlayer() {
        start();
        childRow(list, 0, 1).findViewById(R.id.iv_child_thumb).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, CleanAllFileScanUtil.clean_image_list.size());

        // the extra's key is a hidden string, "" here
        assertEquals(1, preview.getIntExtra("", -1));
        assertEquals(today.getPath(), CleanAllFileScanUtil.clean_image_list.get(1).path);

        childRow(list, 1, 0).findViewById(R.id.iv_child_thumb).performClick();
        VideoPlayFragment player = dialog(activity, VideoPlayFragment.class);
        assertNotNull(player);
        assertEquals("yesterday.mp4", ((TextView) player.getView().findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals(FileSizeUtils.formatFileSize(200),
                ((TextView) player.getView().findViewById(R.id.tv_video_size)).getText().toString());
        player.getView().findViewById(R.id.btn_video_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(yesterday.getPath(), play.getData().getPath());
    }
}

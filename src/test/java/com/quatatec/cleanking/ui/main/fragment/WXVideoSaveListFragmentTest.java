package com.quatatec.cleanking.ui.main.fragment;

import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.adapter;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.childRow;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.dialog;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.page;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.waitFor;
import static com.quatatec.cleanking.ui.main.fragment.MediaPageTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.quatatec.cleanking.utils.FileSizeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import we.ketone.titration.activity.CheckCleanFileActivity;

/**
 * The chat-video tab. Its scan looks for a sub-folder whose name is a hidden string (""), which no folder has,
 * so it finds nothing; the other flows are fed the groups the scan hands the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WXVideoSaveListFragmentTest {

    private File dir;
    private File photo;
    private File clip;
    private File older;
    private CheckCleanFileActivity activity;
    private WXVideoSaveListFragment page;
    private ExpandableListView list;

    @Before
    public void setUp() throws IOException {
        dir = new File(Environment.getExternalStorageDirectory(), "0123456789abcdef0123456789abcdef/video");
        long now = System.currentTimeMillis();
        photo = write(new File(dir, "cover.jpg"), 100, now);
        clip = write(new File(dir, "clip.mp4"), 200, now);
        older = write(new File(dir, "older.jpg"), 400, MediaPageTestSupport.lastYear());

        activity = Robolectric.buildActivity(CheckCleanFileActivity.class).setup().get();
        page = page(activity, WXVideoSaveListFragment.class);
        list = page.getView().findViewById(R.id.list_view_save_list);
        waitFor(() -> page.getView().findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
    }

    private static FileChildEntity child(File file, int parentId, int fileType) {
        FileChildEntity entity = new FileChildEntity();
        entity.name = file.getName();
        entity.path = file.getPath();
        entity.size = file.length();
        entity.parentId = parentId;
        entity.fileType = fileType;
        return entity;
    }

    /** Hands the page the groups as the scan does: Today holds a picture and a video, Earlier a picture. */
    private void feed() {
        String[] titles = activity.getResources().getStringArray(R.array.wx_file_titles);
        List<FileTitleEntity> groups = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            groups.add(FileTitleEntity.copyObject(String.valueOf(i), titles[i], i, 0, false, false));
        }
        groups.get(1).lists.add(child(photo, 1, 0));
        groups.get(1).lists.add(child(clip, 1, 1));
        groups.get(4).lists.add(child(older, 4, 1));
        page.mPresenter.totalFileSize(groups);
        page.updateImgSaveList(groups);
    }

    private long savedSize() {
        return activity.getSharedPreferences("", Context.MODE_PRIVATE).getLong("", -1);
    }

    @Test
    public void theScanFindsNoFolderUnderTheHiddenNameAndShowsTheEmptyView() {
        List<FileTitleEntity> groups = adapter(list).getData();
        assertEquals(5, groups.size());
        assertEquals("今天", groups.get(1).title);
        for (FileTitleEntity group : groups) {
            assertTrue(group.lists.isEmpty());
        }
        assertEquals(0, savedSize());
    }

    @Test
    public void checksAndDeleteWorkOnTheListedFiles() {
        feed();
        assertEquals(700, savedSize());
        Button del = page.getView().findViewById(R.id.btn_del);
        childRow(list, 1, 0).findViewById(R.id.iv_child_check).performClick();
        assertFalse(adapter(list).getData().get(1).isSelect);
        childRow(list, 1, 1).findViewById(R.id.iv_child_check).performClick();
        assertTrue(adapter(list).getData().get(1).isSelect);
        assertEquals(FileSizeUtils.formatFileSize(300), del.getText().toString());

        del.performClick();
        dialog(activity, DelDialogStyleFragment.class).getView().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> dialog(activity, DelFileSuccessFragment.class) != null);

        assertFalse(photo.exists());
        assertFalse(clip.exists());
        assertTrue(older.exists());
        List<FileTitleEntity> groups = adapter(list).getData();
        assertTrue(groups.get(1).lists.isEmpty());
        assertEquals(0, groups.get(1).size);
        assertEquals(1, groups.get(4).lists.size());
        assertEquals(400, groups.get(4).size);
        assertEquals(400, savedSize());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_empty_view).getVisibility());
        TextView msg = dialog(activity, DelFileSuccessFragment.class).getView().findViewById(R.id.tv_dialog_msg);
        assertEquals(activity.getString(R.string.cmedia_del_success_msg, "2", FileSizeUtils.formatFileSize(300)),
                msg.getText().toString());
    }

    @Test
    public void saveCopiesToDcimAndAnnouncesEachCopy() {
        feed();
        page.getView().findViewById(R.id.ll_check_all).performClick();
        page.getView().findViewById(R.id.btn_save).performClick();
        FileCopyProgressDialogFragment progress = dialog(activity, FileCopyProgressDialogFragment.class);
        ProgressBar bar = progress.getView().findViewById(R.id.pb_copy);
        waitFor(() -> !progress.isAdded());

        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        assertEquals(100, bar.getProgress());
        assertEquals(100, new File(dcim, "cover.jpg").length());
        assertEquals(200, new File(dcim, "clip.mp4").length());
        assertEquals(400, new File(dcim, "older.jpg").length());
        waitFor(() -> scanned().size() == 3);
        assertTrue(scanned().contains(new File(dcim, "clip.mp4").getAbsolutePath()));
        assertNull(dialog(activity, MFullDialogStyleFragment.class));
    }

    @Test
    public void aFailedCopyShowsTheFailureDialogAndStillAnnouncesTheTarget() {
        feed();
        File blocked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "older.jpg");
        assertTrue(blocked.mkdirs());
        childRow(list, 4, 0).findViewById(R.id.iv_child_check).performClick();
        page.getView().findViewById(R.id.btn_save).performClick();
        FileCopyProgressDialogFragment progress = dialog(activity, FileCopyProgressDialogFragment.class);
        waitFor(() -> dialog(activity, MFullDialogStyleFragment.class) != null);

        assertFalse(progress.isAdded());
        waitFor(() -> scanned().contains(blocked.getAbsolutePath()));
    }

    @Test
    public void thePreviewSyncsChecksAndDropsDeletedPicturesAndAVideoPlays() {
        feed();
        childRow(list, 1, 0).findViewById(R.id.iv_child_thumb).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewImageActivity.class.getName(), opened.intent.getComponent().getClassName());

        PreviewImageActivity viewer = Robolectric.buildActivity(PreviewImageActivity.class, opened.intent).setup().get();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_preview_index)).getText().toString());
        viewer.findViewById(R.id.tv_preview_next).performClick();
        viewer.findViewById(R.id.tv_preview_select).performClick();
        viewer.findViewById(R.id.tv_preview_prev).performClick();
        viewer.findViewById(R.id.tv_preview_delete).performClick();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_preview_index)).getText().toString());
        assertFalse(photo.exists());
        viewer.findViewById(R.id.tv_preview_back).performClick();
        assertTrue(viewer.isFinishing());

        shadowOf(activity).callOnActivityResult(opened.requestCode, Activity.RESULT_OK, null);
        FileTitleEntity today = adapter(list).getData().get(1);
        assertEquals(1, today.lists.size());
        assertEquals("clip.mp4", today.lists.get(0).name);
        assertTrue(today.lists.get(0).isSelect);
        assertTrue(today.isSelect);
        assertEquals(200, today.size);
        assertEquals(FileSizeUtils.formatFileSize(200), ((Button) page.getView().findViewById(R.id.btn_del)).getText().toString());

        childRow(list, 1, 0).findViewById(R.id.iv_child_thumb).performClick();
        VideoPlayFragment player = dialog(activity, VideoPlayFragment.class);
        assertEquals("clip.mp4", ((TextView) player.getView().findViewById(R.id.tv_video_name)).getText().toString());
        player.getView().findViewById(R.id.btn_video_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(clip.getPath(), play.getData().getPath());
        assertNull(dialog(activity, VideoPlayFragment.class));
    }

    /** Paths of the media-scan broadcasts (action and URI prefix are hidden strings). */
    private List<String> scanned() {
        List<String> paths = new ArrayList<>();
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if (intent.getData() != null) {
                paths.add(intent.getData().getPath());
            }
        }
        return paths;
    }
}

package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.zp.z_file.content.ZFileBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneInternalStorageActivityTest {

    private Application app;
    private File root;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        write("Documents/report.pdf");
        write("Documents/notes.txt");
        write("Download/budget.xlsx");
        write(".hidden/secret.doc");
        write("DCIM/Camera/IMG_1.jpg");
        write("Pictures/shot.PNG");
        write("Music/song.mp3");
        write("Movies/clip.mp4");
    }

    @Test
    public void listsTheDocumentsUnderExternalStorageAndOpensOne() {
        PhoneInternalStorageActivity activity = start("DOCS");
        RecyclerView list = activity.findViewById(R.id.rv_files);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(3, list.getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_document_name)).getText().toString());
        }
        assertEquals(List.of("budget.xlsx", "notes.txt", "report.pdf"), names);

        File pdf = new File(root, "Documents/report.pdf");
        // the action and MIME type are hidden strings, so a viewer is registered for the intent as the page builds it
        Intent expected = new Intent("").setDataAndType(FileProvider.getUriForFile(app, app.getPackageName(), pdf), "");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "com.example.viewer.ViewActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(expected, viewer);

        list.getChildAt(2).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(expected.getData(), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // no app takes a text file: nothing is started
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void picturesAudioAndVideosLoadTooAndUnknownTypesDefaultToPictures() {
        PhoneInternalStorageActivity pics = Robolectric.buildActivity(PhoneInternalStorageActivity.class).setup().get();
        RecyclerView list = waitForList(pics);
        assertEquals(View.GONE, pics.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("IMG_1.jpg", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_title)).getText().toString());

        PhoneInternalStorageActivity audio = start("AUDIO");
        RecyclerView audioList = audio.findViewById(R.id.rv_files);
        assertEquals(1, audioList.getAdapter().getItemCount());
        ZFileBean song = (ZFileBean) ((com.ellefen.wenjianguanjia.adapter.ItemsAdapter) audioList.getAdapter()).getItem(0);
        assertEquals(new File(root, "Music/song.mp3").getPath(), song.getFilePath());
        assertEquals(song.getSize(), ((TextView) audioList.getChildAt(0).findViewById(R.id.tv_size)).getText().toString());

        RecyclerView videoList = start("VIDEOS").findViewById(R.id.rv_files);
        assertEquals(1, videoList.getAdapter().getItemCount());
        assertEquals("clip.mp4", ((TextView) videoList.getChildAt(0).findViewById(R.id.item_tv_title)).getText().toString());
    }

    private PhoneInternalStorageActivity start(String type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneInternalStorageActivity.start(host, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PhoneInternalStorageActivity activity =
                Robolectric.buildActivity(PhoneInternalStorageActivity.class, intent).setup().get();
        waitForList(activity);
        return activity;
    }

    /** The listing runs on its own thread and posts its result to the main looper. */
    private static RecyclerView waitForList(PhoneInternalStorageActivity activity) {
        View loading = activity.findViewById(R.id.loading_layout);
        for (int i = 0; i < 200 && loading.getVisibility() == View.VISIBLE; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.rv_files);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private void write(String path) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
    }
}

package com.quatatec.cleanking.ui.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quatatec.cleanking.ui.main.adapter.WXVideoChatAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Helpers of the media page tests: files with given dates and sizes, waiting for the io thread's results. */
final class MediaPageTestSupport {

    private MediaPageTestSupport() {
    }

    static File write(File file, int size, long lastModified) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(lastModified);
        return file;
    }

    static long yesterdayNoon() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -1);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    static long lastYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return c.getTimeInMillis();
    }

    /** Runs the main looper until the condition holds (the scans, deletes and copies run on the io thread). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("deprecation")
    static <T extends android.app.Fragment> T dialog(Activity activity, Class<T> type) {
        activity.getFragmentManager().executePendingTransactions();
        T found = null;
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found = type.cast(f);
            }
        }
        return found;
    }

    static WXVideoChatAdapter adapter(ExpandableListView list) {
        return (WXVideoChatAdapter) list.getExpandableListAdapter();
    }

    /** The row the list shows for a file, as the adapter builds it. */
    static View childRow(ExpandableListView list, int group, int child) {
        return adapter(list).getChildView(group, child, false, null, list);
    }

    static View groupRow(ExpandableListView list, int group) {
        return adapter(list).getGroupView(group, false, null, list);
    }
}

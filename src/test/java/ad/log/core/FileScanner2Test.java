package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FileScanner2Test {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static WechatCleanItem item(int type, File file) {
        WechatCleanItem item = new WechatCleanItem();
        item.setType(type);
        item.setFile(file);
        item.setSize(file.length());
        return item;
    }

    @Test
    public void itemsGroupByTypeInRowsOfFourAndHigherTypesComeFirst() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "grouping");
        List<MultiItemEntity> entries = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            FileScanner2.addToDateGroup(entries, item(1, write(new File(dir, "c" + i), 10)));
        }
        assertEquals(3, entries.size());
        GroupItem cache = (GroupItem) entries.get(0);
        assertEquals(1, cache.getType());
        assertEquals("缓存垃圾", cache.getTitle());
        assertEquals(5, cache.getCount());
        assertTrue(cache.isExpanded());
        assertEquals(4, ((ChildItem) entries.get(1)).getItems().size());
        assertEquals(1, ((ChildItem) entries.get(2)).getItems().size());
        assertEquals(cache.getSubItems(), entries.subList(1, 3));
        assertTrue(entries.get(1) instanceof ChildItem && entries.get(1).getItemType() == ChildItem.VIEW_TYPE);

        WechatCleanItem ad = item(3, write(new File(dir, "ad"), 10));
        FileScanner2.addToDateGroup(entries, ad);
        assertEquals(3, ((GroupItem) entries.get(0)).getType());
        assertSame(ad, ((ChildItem) entries.get(1)).getItems().get(0));
        assertSame(cache, entries.get(2));

        // WeChat and backup files are shown as a grid
        FileScanner2.addToDateGroup(entries, item(8, write(new File(dir, "wx"), 10)));
        assertEquals(8, ((GroupItem) entries.get(0)).getType());
        assertEquals(12, entries.get(1).getItemType());
    }

    @Test
    public void walkCountsFilesOfFiveBytesOrMoreAndSelectsOnlyInSelectedCategories() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "walk");
        write(new File(dir, "a"), 100);
        write(new File(dir, "deep/b"), 50);
        write(new File(dir, "tiny"), 4);
        File empty = new File(dir, "empty");
        empty.mkdirs();
        FileScanner2 scanner = new FileScanner2();

        FileScanner2.cacheCategory.reset();
        scanner.scanDirectory(dir, Collections.singletonList(new ClearItem(1, "")));
        assertEquals(2, FileScanner2.cacheCategory.getFileCount());
        assertEquals(150, FileScanner2.cacheCategory.getTotalSize());
        assertEquals(150, FileScanner2.cacheCategory.getSelectedSize());
        assertEquals(2, FileScanner2.cacheCategory.getSelectedCount());
        assertTrue(FileScanner2.cacheCategory.getItems().get(0).isSelected());
        assertFalse("empty folders are removed on the way", empty.exists());

        FileScanner2.backupCategory.reset();
        scanner.scanDirectory(dir, Collections.singletonList(new ClearItem(10, "")));
        assertEquals(2, FileScanner2.backupCategory.getFileCount());
        assertEquals(150, FileScanner2.backupCategory.getTotalSize());
        assertEquals(0, FileScanner2.backupCategory.getSelectedSize());
        assertFalse(FileScanner2.backupCategory.getItems().get(0).isSelected());
    }

    @Test
    public void scanCompletesOnceAndItsProgressThreadStops() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        write(new File(Environment.getExternalStorageDirectory(), "x.dat"), 10);
        AtomicInteger progress = new AtomicInteger();
        AtomicInteger complete = new AtomicInteger();
        FileScanner2 scanner = new FileScanner2();
        scanner.scan(Environment.getExternalStorageDirectory().getPath(), new FileScanner2.ScanCallback() {
            @Override
            public void onProgress() {
                progress.incrementAndGet();
            }

            @Override
            public void onComplete2() {
                complete.incrementAndGet();
            }
        });
        assertTrue(scanner.started && scanner.finished);
        assertEquals(1, complete.get());
        Thread.sleep(300);
        int settled = progress.get();
        assertTrue(settled > 0);
        Thread.sleep(300);
        assertEquals("no progress once the scan is done", settled, progress.get());
    }

    @Test
    public void aBatchWhoseWalkFailsStillEndsTheScan() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        write(new File(Environment.getExternalStorageDirectory(), "x.dat"), 10);
        AtomicInteger complete = new AtomicInteger();
        FileScanner2 scanner = new FileScanner2() {
            @Override
            public void scanDirectory(File dir, List<ClearItem> paths) {
                throw new IllegalStateException("unreadable folder");
            }
        };
        scanner.scan(Environment.getExternalStorageDirectory().getPath(), new FileScanner2.ScanCallback() {
            @Override
            public void onProgress() {
            }

            @Override
            public void onComplete2() {
                complete.incrementAndGet();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.started && scanner.finished);
        assertEquals(1, complete.get());
        scanner.cancelled = true;
    }
}

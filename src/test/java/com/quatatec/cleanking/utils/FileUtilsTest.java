package com.quatatec.cleanking.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.quatatec.cleanking.ui.main.bean.SecondJunkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private File root;

    @Before
    public void setUp() {
        root = new File(Environment.getExternalStorageDirectory(), "junk");
    }

    @Test
    public void formatFileSizeScalesByThePowersOf1024() {
        // the unit suffixes and the number pattern are hidden strings (""), so only the scaled number shows
        assertEquals("", FileUtils.formatFileSize(0));
        assertEquals("512", FileUtils.formatFileSize(512));
        assertEquals("1", FileUtils.formatFileSize(1024));
        assertEquals("1.5", FileUtils.formatFileSize(1536));
        assertEquals("3", FileUtils.formatFileSize(3L * 1048576));
        assertEquals("5", FileUtils.formatFileSize(5L * 1073741824));
        assertEquals(FileUtils.formatFileSize(1536), FileSizeUtils.formatFileSize(1536));
    }

    @Test
    public void sizeAndCountOfAFolderTreeCountFilesOnly() throws IOException {
        write("a/one.log", 100, 0);
        write("a/b/two.log", 250, 0);
        write("a/b/c/three.log", 50, 0);
        new File(root, "a/empty").mkdirs();
        File a = new File(root, "a");
        assertEquals(400, FileUtils.getFileSize(a));
        assertEquals(3, FileUtils.getFileCount(a));
        assertEquals(100, FileUtils.getFileSize(new File(a, "one.log")));

        assertTrue(FileUtils.deleteFileAndFolder(a));
        assertFalse(a.exists());
    }

    @Test
    public void junkCountsOnlyFilesOlderThanTheirAge() throws IOException {
        write("cache/old.tmp", 300, 4);
        write("cache/deep/older.tmp", 200, 10);
        write("cache/new.tmp", 700, 1);
        write("cache/edge.tmp", 900, 2);
        new File(root, "cache/emptydir").mkdirs();

        SecondJunkInfo cache = FileUtils.cacheListFiles(new File(root, "cache"));
        assertEquals(2, cache.getFilesCount());
        assertEquals(500, cache.getGarbageSize());

        // listFiles counts every file whatever its age
        SecondJunkInfo all = FileUtils.listFiles(new File(root, "cache"));
        assertEquals(4, all.getFilesCount());
        assertEquals(2100, all.getGarbageSize());

        assertTrue(FileUtils.checkFile(new File(root, "cache/old.tmp"), 3));
        assertFalse(FileUtils.checkFile(new File(root, "cache/old.tmp"), 5));
        assertFalse(FileUtils.checkFile(new File(root, "cache/missing.tmp"), 0));
    }

    @Test
    public void otherFilesAreTheTopLevelFilesOlderThan30Days() throws IOException {
        write("other/stale.bin", 10, 31);
        write("other/fresh.bin", 10, 29);
        write("other/sub/stale.bin", 10, 60);
        Map<String, String> files = FileUtils.otherAllkFiles(new File(root, "other"));
        assertEquals(1, files.size());
        assertTrue(files.containsKey(new File(root, "other/stale.bin").getAbsolutePath()));
    }

    @Test
    public void notHiddenPathIsFalseUnderAHiddenFolder() throws IOException {
        File visible = write("Music/a.mp3", 1, 0);
        File hidden = write("Music/.thumbs/a.jpg", 1, 0);
        File deep = write(".cache/x/y/b.jpg", 1, 0);
        assertTrue(FileUtils.isNotHiddenPath(visible));
        assertFalse(FileUtils.isNotHiddenPath(hidden));
        assertFalse(FileUtils.isNotHiddenPath(deep));
    }

    private File write(String path, int size, int daysOld) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - daysOld * DAY - (daysOld > 0 ? 60_000 : 0));
        return file;
    }
}

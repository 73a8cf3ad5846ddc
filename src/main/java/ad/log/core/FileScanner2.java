/*
 * Scans directories under external storage for removable files and sorts what it finds into eleven
 * static ScanCategory objects. scan resets all shared state, builds the preset path list, expands
 * placeholder paths into one path per 32-character entry name, and groups the paths into
 * single-type batches that scanAsync walks on IO threads through scanDirectory. Found files wait
 * in a category's pending items until a once-per-second dirty flag or the end of the batch merges
 * them into grouped display entries. Completion has two phases: started is set once cacheCategory,
 * logCategory and adCategory finish, and finished once the other seven categories finish. Each
 * time a completion check runs with both flags set, a broadcast carrying -2 is sent.
 */
package ad.log.core;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quatatec.cleanking.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Internal file scanner. Walks filesystem, populates categories.
 */
public class FileScanner2 {

    // Category singletons
    public static final ScanCategory cacheCategory = new ScanCategory(1, CipherFactory.getInstance().decrypt(ByteStringDecoder.decode(new byte[0], new byte[] {}), true));
    public static final ScanCategory apkCategory = new ScanCategory(2, CipherFactory.getInstance().decrypt(ByteStringDecoder.decode(new byte[0], new byte[] {}), true));
    public static final ScanCategory adCategory = new ScanCategory(3, CipherFactory.getInstance().decrypt(ByteStringDecoder.decode(new byte[0], new byte[] {}), true));
    public static final ScanCategory logCategory = new ScanCategory(4, CipherFactory.getInstance().decrypt(ByteStringDecoder.decode(new byte[0], new byte[] {}), true));
    /**
     * Ids 5 to 11 are built with false, while 2 to 4 get a decrypted value. backupCategory has id
     * 10 and bigFileCategory 11, out of declaration order; this matters because onError matches a
     * category's id against a batch type.
     */
    public static final ScanCategory emptyFolderCategory = new ScanCategory(5, false);
    public static final ScanCategory tempCategory = new ScanCategory(6, false);
    public static final ScanCategory thumbCategory = new ScanCategory(7, false);
    public static final ScanCategory wechatCategory = new ScanCategory(8, false);
    public static final ScanCategory qqCategory = new ScanCategory(9, false);
    public static final ScanCategory bigFileCategory = new ScanCategory(11, false);
    public static final ScanCategory backupCategory = new ScanCategory(10, false);

    /**
     * Compared in scan and in type-2 handling against two decoded values; a match drops the cache,
     * ad and log paths and stops type-2 files from being recorded as apk items.
     */
    public String rootPath;
    public ScanCallback callback;
    /**
     * Static and reset by each scan, so it is shared by every instance. Only type 1, 3 and 4 files
     * and type-2 files counted as apk items add to it.
     */
    public static long totalSize = 0;
    public static boolean updatePending = false;
    /**
     * First-phase flag, set by maybeFinish when cache, log and ad are done, or by markAllFinished.
     * It is volatile because the pool loops read it from other threads.
     */
    public volatile boolean started = false;
    /**
     * Second-phase flag, set by maybeBroadcastDone when the seven remaining categories are done,
     * or by markAllFinished.
     */
    public volatile boolean finished = false;
    public volatile boolean cancelled = false;

    /**
     * Runs on the caller's thread until the batches are dispatched; scanAsync returns at once, so
     * scan returns while batches may still be walking.
     */
    public void scan(String root, ScanCallback callback) {
        this.rootPath = root;
        this.callback = callback;
        cancelled = false;
        totalSize = 0L;
        started = false;
        finished = false;
        // The categories are static, so resetting here clears results left by any earlier scan on
        // any instance.
        cacheCategory.reset();
        apkCategory.reset();
        adCategory.reset();
        logCategory.reset();
        emptyFolderCategory.reset();
        tempCategory.reset();
        thumbCategory.reset();
        wechatCategory.reset();
        qqCategory.reset();
        bigFileCategory.reset();
        backupCategory.reset();

        // Holds the names of entries directly under the directory checked first; placeholder paths
        // are later expanded with them.
        ArrayList<String> hashDirs = new ArrayList<>();
        File tencent = new File(Environment.getExternalStorageDirectory() + ByteStringDecoder.decode(new byte[0], new byte[] {}));
        // With that directory missing, every category is marked finished and onComplete2 fires,
        // but no -2 broadcast is sent, because markAllFinished calls neither completion check.
        if (!tencent.exists()) {
            markAllFinished();
            if (callback != null) callback.onComplete2();
            LogUtil.log(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}));
            return;
        }
        File[] files = tencent.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Only the name length is tested, so a 32-character file name is collected just as
                // a directory name would be.
                if (files[i].getName().length() == 32) {
                    hashDirs.add(files[i].getName());
                }
            }
        }

        // The list is edited in place below, with entries removed and appended.
        List<ClearItem> paths = PresetTableFactory.createItems();

        // For these two root values the cache, log, ad and apk categories are finished up front
        // and type 1, 3 and 4 paths are removed. Type-2 paths stay, even though apkCategory
        // already counts as finished.
        if (ByteStringDecoder.decode(new byte[0], new byte[] {}).equals(root) || ByteStringDecoder.decode(new byte[0], new byte[] {}).equals(root)) {
            cacheCategory.setFinished(true);
            logCategory.setFinished(true);
            adCategory.setFinished(true);
            apkCategory.setFinished(true);
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).getType() == 1 || paths.get(i).getType() == 3 || paths.get(i).getType() == 4) {
                    paths.remove(i);
                    // Stepping back keeps the index on the element that shifted down; with types
                    // [1,2,3], removing index 0 makes i become -1 and then 0, so the type 2 entry
                    // is still checked.
                    i--;
                }
            }
        }

        // A path holding the placeholder is replaced by one copy per collected name, appended at
        // the end. With names A and B, path P becomes two items at the tail and P is removed. With
        // no names collected, P stays unchanged.
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).getPath().contains(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                if (hashDirs.size() > 0) {
                    for (String h : hashDirs) {
                        paths.add(new ClearItem(paths.get(i).getType(), paths.get(i).getPath().replace(ByteStringDecoder.decode(new byte[0], new byte[] {}), h)));
                    }
                    paths.remove(i);
                    i--;
                }
            }
        }

        // Reached when no paths remain after filtering; the scan then ends the same way as when
        // the directory is missing.
        if (paths.size() <= 0) {
            LogUtil.log(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}));
            markAllFinished();
            if (callback != null) callback.onComplete2();
            return;
        }

        // Both loops start before any batch so progress and dirty flags run while scanning. A scan
        // cancelled before this point dispatches nothing.
        if (!cancelled) {
            startProgressLoop();
            startUpdateLoop();
        }

        // Each batch takes the head path plus every later path of the same type, so types
        // [2,1,2,4] become batches [2,2], [1] and [4]. cancelled is checked only between batches;
        // batches already dispatched stop through the checks in scanDirectory.
        while (paths.size() > 0 && !cancelled) {
            List<ClearItem> batch = new ArrayList<>();
            batch.add(paths.get(0));
            paths.remove(0);
            if (paths.size() > 0) {
                for (int i = 0; i < paths.size(); i++) {
                    if (paths.get(i).getType() == batch.get(0).getType()) {
                        batch.add(paths.get(i));
                        paths.remove(i);
                        i--;
                    }
                }
            }
            if (batch.size() > 0) {
                scanAsync(batch);
            }
        }
    }

    /**
     * Setting both phase flags ends the update loop and keeps maybeFinish's first branch from
     * firing onComplete2 again.
     */
    public final void markAllFinished() {
        started = true;
        finished = true;
        cacheCategory.setFinished(true);
        apkCategory.setFinished(true);
        adCategory.setFinished(true);
        logCategory.setFinished(true);
        emptyFolderCategory.setFinished(true);
        tempCategory.setFinished(true);
        thumbCategory.setFinished(true);
        wechatCategory.setFinished(true);
        qqCategory.setFinished(true);
        bigFileCategory.setFinished(true);
        backupCategory.setFinished(true);
    }

    /**
     * subscribeOn puts the walk on an IO thread and observeOn puts observer callbacks on the main
     * thread. Each batch gets its own Observable, so batches can run concurrently against the
     * shared static categories.
     */
    public final void scanAsync(final List<ClearItem> paths) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                for (int i = 0; i < paths.size(); i++) {
                    // Preset paths are relative to the external storage root; a missing directory
                    // is skipped without error.
                    File dir = new File(Environment.getExternalStorageDirectory() + paths.get(i).getPath());
                    if (dir.exists()) {
                        // The whole batch is passed on because scanDirectory reads the type from
                        // its first element; all elements share that type.
                        scanDirectory(dir, paths);
                    }
                }

                // After the walk, buffered items are flushed and the categories are marked
                // finished. Types 1, 3 and 4 feed the first phase, types 5, 6, 8, 9 and 10 the
                // second, and type 2 feeds both because it fills apkCategory and thumbCategory. A
                // type with no case here marks nothing finished.
                switch (paths.get(0).getType()) {
                    case 1:
                        mergeCategoryItems(cacheCategory);
                        cacheCategory.setFinished(true);
                        maybeFinish();
                        break;
                    case 2:
                        mergeCategoryItems(thumbCategory);
                        mergeCategoryItems(apkCategory);
                        thumbCategory.setFinished(true);
                        apkCategory.setFinished(true);
                        maybeFinish();
                        maybeBroadcastDone();
                        break;
                    case 3:
                        mergeCategoryItems(adCategory);
                        adCategory.setFinished(true);
                        maybeFinish();
                        break;
                    case 4:
                        mergeCategoryItems(logCategory);
                        logCategory.setFinished(true);
                        maybeFinish();
                        break;
                    case 5:
                        mergeCategoryItems(emptyFolderCategory);
                        emptyFolderCategory.setFinished(true);
                        maybeBroadcastDone();
                        break;
                    case 6:
                        mergeCategoryItems(tempCategory);
                        tempCategory.setFinished(true);
                        maybeBroadcastDone();
                        break;
                    case 8:
                        mergeCategoryItems(wechatCategory);
                        wechatCategory.setFinished(true);
                        maybeBroadcastDone();
                        break;
                    case 9:
                        mergeCategoryItems(qqCategory);
                        mergeCategoryItems(bigFileCategory);
                        qqCategory.setFinished(true);
                        bigFileCategory.setFinished(true);
                        maybeBroadcastDone();
                        break;
                    case 10:
                        mergeCategoryItems(backupCategory);
                        backupCategory.setFinished(true);
                        maybeBroadcastDone();
                        break;
                }

                // Sent after every batch, whichever case ran, with the batch type as the extra.
                LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(new Intent().setAction(ByteStringDecoder.decode(new byte[0], new byte[] {})).putExtra(ByteStringDecoder.decode(new byte[0], new byte[] {}), paths.get(0).getType()));
                // The emitted value is ignored; onNext does nothing with it.
                emitter.onNext(10L);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override public void onNext(Long value) {}
            @Override public void onComplete() {}
            @Override public void onError(Throwable e) {
                // the batch's categories end with what was found before the error
                int type = paths.get(0).getType();
                for (ScanCategory category : new ScanCategory[]{cacheCategory, apkCategory, adCategory, logCategory, emptyFolderCategory,
                        tempCategory, thumbCategory, wechatCategory, qqCategory, bigFileCategory, backupCategory}) {
                    // Mirrors the switch above: the category whose id equals the type, plus
                    // thumbCategory for type 2 and bigFileCategory for type 9. Running both checks
                    // afterwards keeps a failed batch from holding either phase open.
                    if (category.getId() == type || (type == 2 && category == thumbCategory) || (type == 9 && category == bigFileCategory)) {
                        category.setFinished(true);
                    }
                }
                maybeFinish();
                maybeBroadcastDone();
            }
            @Override public void onSubscribe(Disposable d) {}
        });
    }

    /**
     * Walks depth first, one call per directory level. listFiles returns null for an unreadable
     * path or a non-directory, which ends that branch, and the cancelled checks stop the walk
     * between entries.
     */
    public void scanDirectory(File dir, List<ClearItem> paths) {
        if (dir == null || cancelled) return;
        File[] list = dir.listFiles();
        if (list == null) return;

        for (File f : list) {
            if (cancelled) return;
            if (f == null) continue;
            if (!f.isDirectory()) {
                if (ByteStringDecoder.decode(new byte[0], new byte[] {}).equals(f.getName())) continue;
                // Files shorter than 5 bytes are never recorded, deleted or counted.
                if (f.length() < 5) continue;
                if (f == null || !f.exists()) continue;
                WechatCleanItem item = new WechatCleanItem();
                // Each item carries the batch type, its file, a formatted modification date and
                // its byte length, before the type switch decides where it goes.
                item.setType(paths.get(0).getType());
                item.setFile(f);
                item.setDate(DateFormatter.format(item.getFile().lastModified()));
                item.setSize(f.length());

                // Every branch adds the size and one file to a category. Only types 1, 3, 4 and
                // the apk path of type 2 also add to totalSize and, when the category is selected,
                // preselect the item and raise the selected totals.
                ScanCategory cat;
                switch (paths.get(0).getType()) {
                    case 1:
                        totalSize += item.getSize();
                        cat = cacheCategory;
                        cat.setTotalSize(cat.getTotalSize() + item.getSize());
                        cat.setFileCount(cat.getFileCount() + 1);
                        if (cat.isSelected()) {
                            item.setSelected(true);
                            cat.setSelectedSize(cat.getSelectedSize() + item.getSize());
                            cat.setSelectedCount(cat.getSelectedCount() + 1);
                        }
                        // Type-1 items replace the modification date with the formatted value of
                        // 0.
                        item.setDate(DateFormatter.format(0L));
                        addToCategory(cat, item);
                        break;
                    case 2:
                        // A type-2 file goes to thumbCategory when its path ends with the decoded
                        // suffix or a sibling named path plus that suffix exists. Otherwise it is
                        // an apk candidate, recorded only when rootPath matches neither value.
                        if (!f.getAbsolutePath().endsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))
                                && !new File(f.getAbsolutePath() + ByteStringDecoder.decode(new byte[0], new byte[] {})).exists()) {
                            if (!ByteStringDecoder.decode(new byte[0], new byte[] {}).equals(rootPath)
                                    && !ByteStringDecoder.decode(new byte[0], new byte[] {}).equals(rootPath)) {
                                cat = apkCategory;
                                // maybeFinish can mark apkCategory finished while this batch is
                                // still walking; from then on, candidates go to thumbCategory,
                                // unselected and left out of totalSize.
                                if (cat.isFinished()) {
                                    thumbCategory.setFileCount(thumbCategory.getFileCount() + 1);
                                    thumbCategory.setTotalSize(thumbCategory.getTotalSize() + item.getSize());
                                    addToCategory(thumbCategory, item);
                                } else {
                                    totalSize += item.getSize();
                                    cat.setFileCount(cat.getFileCount() + 1);
                                    cat.setTotalSize(cat.getTotalSize() + item.getSize());
                                    if (cat.isSelected()) {
                                        item.setSelected(true);
                                        cat.setSelectedSize(cat.getSelectedSize() + item.getSize());
                                        cat.setSelectedCount(cat.getSelectedCount() + 1);
                                    }
                                    addToCategory(cat, item);
                                }
                            }
                        } else {
                            cat = thumbCategory;
                            cat.setTotalSize(cat.getTotalSize() + item.getSize());
                            cat.setFileCount(cat.getFileCount() + 1);
                            addToCategory(cat, item);
                        }
                        break;
                    case 3:
                        totalSize += item.getSize();
                        cat = adCategory;
                        cat.setTotalSize(cat.getTotalSize() + item.getSize());
                        cat.setFileCount(cat.getFileCount() + 1);
                        if (cat.isSelected()) {
                            item.setSelected(true);
                            cat.setSelectedSize(cat.getSelectedSize() + item.getSize());
                            cat.setSelectedCount(cat.getSelectedCount() + 1);
                        }
                        addToCategory(cat, item);
                        break;
                    case 4:
                        // Type-4 names with the first prefix are deleted and not counted. Names
                        // with the second prefix are skipped when either renamed sibling exists.
                        // Names with the third prefix are skipped when their renamed sibling
                        // exists. Every other name is recorded in logCategory.
                        if (f.getName().startsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                            // The delete result is not checked; the file is left out of every
                            // total either way.
                            f.delete();
                            continue;
                        } else if (f.getName().startsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                            if (new File(f.getAbsolutePath().replace(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}))).exists()
                                    || new File(f.getAbsolutePath().replace(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}))).exists()) {
                                continue;
                            }
                        } else {
                            if (f.getName().startsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))
                                    && new File(f.getAbsolutePath().replace(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}))).exists()) {
                                continue;
                            }
                        }
                        totalSize += item.getSize();
                        cat = logCategory;
                        cat.setTotalSize(cat.getTotalSize() + item.getSize());
                        cat.setFileCount(cat.getFileCount() + 1);
                        if (cat.isSelected()) {
                            item.setSelected(true);
                            cat.setSelectedSize(cat.getSelectedSize() + item.getSize());
                            cat.setSelectedCount(cat.getSelectedCount() + 1);
                        }
                        addToCategory(cat, item);
                        break;
                    case 5:
                        // Names with the suffix are deleted, names with the prefix are neither
                        // deleted nor recorded, and the rest go to emptyFolderCategory without
                        // selection.
                        if (f.getName().endsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                            f.delete();
                        } else if (f.getName().startsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                            f.getName().endsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}));
                        } else {
                            cat = emptyFolderCategory;
                            cat.setTotalSize(cat.getTotalSize() + item.getSize());
                            cat.setFileCount(cat.getFileCount() + 1);
                            addToCategory(cat, item);
                        }
                        break;
                    case 6:
                        // Type-6 paths containing the decoded segment are left alone. Names
                        // without the suffix go to tempCategory, and a suffixed name is deleted
                        // when its renamed sibling is missing.
                        if (!f.getAbsolutePath().contains(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                            if (!f.getName().endsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                                cat = tempCategory;
                                cat.setTotalSize(cat.getTotalSize() + item.getSize());
                                cat.setFileCount(cat.getFileCount() + 1);
                                addToCategory(cat, item);
                            } else {
                                if (!new File(f.getAbsolutePath().replace(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}))).exists()) {
                                    f.delete();
                                } else {
                                    // counted in the type 8 category
                                    cat = wechatCategory;
                                    cat.setTotalSize(cat.getTotalSize() + item.getSize());
                                    cat.setFileCount(cat.getFileCount() + 1);
                                    addToCategory(cat, item);
                                }
                            }
                        }
                        break;
                    // Type-8 files go straight to wechatCategory, with no selection or totalSize
                    // change.
                    case 8:
                        cat = wechatCategory;
                        cat.setTotalSize(cat.getTotalSize() + item.getSize());
                        cat.setFileCount(cat.getFileCount() + 1);
                        addToCategory(cat, item);
                        break;
                    case 9:
                        // Type-9 files are split by name suffix: without it they go to qqCategory,
                        // with it to bigFileCategory.
                        if (!f.getName().endsWith(ByteStringDecoder.decode(new byte[0], new byte[] {}))) {
                            cat = qqCategory;
                            cat.setTotalSize(cat.getTotalSize() + item.getSize());
                            cat.setFileCount(cat.getFileCount() + 1);
                            cat.getItemList().add(item);
                            addToCategory(cat, item);
                        } else {
                            cat = bigFileCategory;
                            cat.setTotalSize(cat.getTotalSize() + item.getSize());
                            cat.setFileCount(cat.getFileCount() + 1);
                            cat.getItemList().add(item);
                            addToCategory(cat, item);
                        }
                        break;
                    // Type-10 files go straight to backupCategory, with no selection or totalSize
                    // change.
                    case 10:
                        cat = backupCategory;
                        cat.setTotalSize(cat.getTotalSize() + item.getSize());
                        cat.setFileCount(cat.getFileCount() + 1);
                        addToCategory(cat, item);
                        break;
                }
            } else {
                // A directory with no entries, or one that cannot be listed, is removed before
                // recursion. A failure is logged and the walk goes on, and recursing into a
                // removed directory returns at once because listFiles yields null.
                try {
                    if (f.listFiles() == null || f.listFiles().length == 0) {
                        FileUtils.deleteFileAndFolder(f);
                    }
                } catch (Exception e) {
                    LogUtil.logError(ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}), ByteStringDecoder.decode(new byte[0], new byte[] {}), e);
                }
                scanDirectory(f, paths);
            }
        }
    }

    /**
     * Files are buffered in the pending items. When the update loop has set the dirty flag, the
     * next added file flushes the whole buffer into the display entries, clears the flag and
     * broadcasts the category root path, so each category is refreshed at most about once per
     * second while files keep arriving.
     */
    public final void addToCategory(ScanCategory category, WechatCleanItem item) {
        category.getItems().add(item);
        if (category.isDirty()) {
            mergeCategoryItems(category);
            category.setDirty(false);
            LocalBroadcastManager.getInstance(Utils.getApp())
                    .sendBroadcast(new Intent().setAction(ByteStringDecoder.decode(new byte[0], new byte[] {}))
                            .putExtra(ByteStringDecoder.decode(new byte[0], new byte[] {}), category.getRootPath()));
        }
    }

    /**
     * Moves pending items into the entries in order and then empties the buffer. It is called both
     * from the walk and when a batch ends.
     */
    public void mergeCategoryItems(ScanCategory category) {
        for (int i = 0; i < category.getItems().size(); i++) {
            addToDateGroup(category.getEntries(), category.getItems().get(i));
        }
        category.getItems().clear();
    }

    /**
     * Items are grouped by type, not by date; the date only sets displayDate through the default
     * locale format. The first GroupItem of the matching type gets the item in its first child
     * holding fewer than 4 items, or in a new child. Nine items of one type therefore fill
     * children of 4, 4 and 1.
     */
    public static void addToDateGroup(List<MultiItemEntity> entries, WechatCleanItem item) {
        try {
            item.setDisplayDate(SimpleDateFormat.getDateInstance().format(new Date(item.getFile().lastModified())));
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i) instanceof GroupItem && ((GroupItem) entries.get(i)).getType() == item.getType()) {
                    GroupItem group = (GroupItem) entries.get(i);
                    for (int j = 0; j < group.getSubItems().size(); j++) {
                        // Null sub-items are skipped, and every other sub-item is treated as a
                        // ChildItem.
                        if (group.getSubItems().get(j) != null &&
                                ((ChildItem) group.getSubItems().get(j)).getItems().size() < 4) {
                            ((ChildItem) group.getSubItems().get(j)).getItems().add(item);
                            group.setCount(group.getCount() + 1);
                            return;
                        }
                    }
                    ChildItem child = new ChildItem();
                    // Items whose source is 8 or 10 give their new child view type 12.
                    if (item.getSource() == 8 || item.getSource() == 10) {
                        child.setViewType(12);
                    }
                    child.setType(item.getType());
                    child.getItems().add(item);
                    group.setCount(group.getCount() + 1);
                    group.addSubItem(child);
                    if (group.isExpanded()) {
                        // The flat list holds an expanded group's children right after it, so the
                        // new child goes at group index plus child count. A group at index 2 that
                        // now has three children gets the new one at 5, after the existing ones at
                        // 3 and 4.
                        entries.add(group.getSubItems().size() + i, child);
                    }
                    return;
                }
            }
        } catch (Exception ignored) {}

        // Reached when no group of this type exists, or when the search above threw, since that
        // exception is swallowed.
        try {
            GroupItem newGroup = new GroupItem();
            newGroup.setType(item.getType());
            newGroup.setKind(item.getKind());
            newGroup.setExpanded(true);
            newGroup.setTitle(item.getCategoryName());
            ChildItem child = new ChildItem();
            if (item.getSource() == 8 || item.getSource() == 10) {
                child.setViewType(12);
            }
            child.setType(item.getType());
            child.getItems().add(item);
            newGroup.setCount(newGroup.getCount() + 1);
            child.setType(item.getType());
            newGroup.addSubItem(child);
            boolean inserted = false;
            for (int k = 0; k < entries.size(); k++) {
                // The new group is placed before the first group with a smaller type, keeping
                // groups in descending type order. With groups 9, 4 and 1, a type-3 group lands
                // just before group 1, after group 4's children.
                if (entries.get(k) instanceof GroupItem && newGroup.getType() > ((GroupItem) entries.get(k)).getType()) {
                    entries.add(k, newGroup);
                    if (newGroup.isExpanded()) {
                        entries.add(k + 1, child);
                    }
                    inserted = true;
                    break;
                }
            }
            // With no smaller type present, the group and its child are appended at the end.
            if (!inserted) {
                entries.add(newGroup);
                if (newGroup.isExpanded()) {
                    entries.add(child);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Runs on the pool and, every second, flags all eleven categories dirty so addToCategory
     * flushes on the next file. It stops when both phase flags are set or the scan is cancelled,
     * though the flags are still set once after the final sleep.
     */
    public final void startUpdateLoop() {
        ThreadPool.execute(new Runnable() {
            @Override public void run() {
                while ((!finished || !started) && !cancelled) {
                    if ((!finished || !started) && !cancelled) {
                        SystemClock.sleep(1000L);
                        backupCategory.setDirty(true);
                        qqCategory.setDirty(true);
                        bigFileCategory.setDirty(true);
                        wechatCategory.setDirty(true);
                        thumbCategory.setDirty(true);
                        tempCategory.setDirty(true);
                        emptyFolderCategory.setDirty(true);
                        logCategory.setDirty(true);
                        adCategory.setDirty(true);
                        apkCategory.setDirty(true);
                        cacheCategory.setDirty(true);
                    }
                    updatePending = false;
                }
            }
        });
    }

    /**
     * Calls onProgress every 50 ms while cache, log, ad or apk is unfinished. Once all four
     * finish, or a cancel is seen at the top of the loop, it calls onProgress once more and exits.
     * A cancel seen right after the sleep exits without that final call.
     */
    public final void startProgressLoop() {
        ThreadPool.execute(new Runnable() {
            @Override public void run() {
                while (true) {
                    if ((!cacheCategory.isFinished() || !logCategory.isFinished()
                            || !adCategory.isFinished() || !apkCategory.isFinished()) && !cancelled) {
                        SystemClock.sleep(50L);
                        if (cancelled) return;
                        if (callback != null) callback.onProgress();
                    } else {
                        if (callback != null) callback.onProgress();
                        return;
                    }
                }
            }
        });
    }

    /**
     * Synchronized with maybeBroadcastDone on this instance, so concurrent batch ends fire
     * onComplete2 at most once per scan. It marks apkCategory finished even if a type-2 batch is
     * still walking. It runs on the batch's IO thread, or on the main thread from onError, and the
     * -2 broadcast repeats on every call once both flags hold.
     */
    public synchronized void maybeFinish() {
        if (!started && cacheCategory.isFinished() && logCategory.isFinished() && adCategory.isFinished()) {
            apkCategory.setFinished(true);
            started = true;
            if (callback != null) callback.onComplete2();
        }
        if (finished && started) {
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(
                    new Intent().setAction(ByteStringDecoder.decode(new byte[0], new byte[] {})).putExtra(ByteStringDecoder.decode(new byte[0], new byte[] {}), -2));
        }
    }

    /**
     * Sets the second-phase flag once backup, qq, bigFile, wechat, thumb, temp and emptyFolder are
     * all finished. Like maybeFinish, it then broadcasts -2 whenever both flags hold.
     */
    public synchronized void maybeBroadcastDone() {
        if (!finished && backupCategory.isFinished() && qqCategory.isFinished() && bigFileCategory.isFinished()
                && wechatCategory.isFinished() && thumbCategory.isFinished() && tempCategory.isFinished() && emptyFolderCategory.isFinished()) {
            finished = true;
        }
        if (finished && started) {
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(
                    new Intent().setAction(ByteStringDecoder.decode(new byte[0], new byte[] {})).putExtra(ByteStringDecoder.decode(new byte[0], new byte[] {}), -2));
        }
    }

    /**
     * onProgress is called from a pool thread. onComplete2 is called from the thread that ran scan
     * when it ends early, or from whichever thread ran maybeFinish.
     */
    public interface ScanCallback {
        void onProgress();
        void onComplete2();
    }
}

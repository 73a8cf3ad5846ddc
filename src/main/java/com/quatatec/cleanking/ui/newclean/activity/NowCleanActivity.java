package com.quatatec.cleanking.ui.newclean.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.ScanDataHolder;
import com.quatatec.cleanking.bean.ApkFileInfo;
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.ui.main.bean.JunkGroup;
import com.quatatec.cleanking.ui.main.widget.CleanAnimView;
import com.quatatec.cleanking.utils.ApkSearchUtils;
import com.quatatec.cleanking.utils.CleanUtil;
import com.quatatec.cleanking.utils.FileUtils;
import com.quatatec.cleanking.utils.LottieFallback;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ad.log.core.ByteStringDecoder;
import ad.log.core.ChildItem;
import ad.log.core.FileScanner2;
import ad.log.core.GroupItem;
import ad.log.core.JunkExpandableAdapter;
import ad.log.core.ScanCategory;
import ad.log.core.WechatCleanItem;

/**
 * Junk clean: scans external storage into the junk categories and the APK files, lists them grouped, and cleans
 * the checked entries while the clean animation counts the cleaned size down; then shows the result page.
 */
public class NowCleanActivity extends AppCompatActivity {

    /** The junk list's garbage type of APK rows (a hidden string, as the list has it). */
    public static final String APK_TYPE = ByteStringDecoder.decode(new byte[0], new byte[0]);

    public final FileScanner2 scanner = new FileScanner2();
    public final HashMap<Integer, JunkGroup> groups = new HashMap<>();
    public JunkExpandableAdapter adapter;
    public CleanAnimView cleanAnimView;
    public ExpandableListView listView;
    private TextView stateText;
    private Button cleanButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile List<ApkFileInfo> apkFiles = new ArrayList<>();
    private boolean finishShown;

    private final Runnable waitForScan = new Runnable() {
        @Override
        public void run() {
            if (scanner.started && scanner.finished) {
                showResult();
            } else {
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_clean);
        ((TextView) findViewById(R.id.now_clean_title)).setText(R.string.tool_suggest_clean);
        findViewById(R.id.now_clean_back).setOnClickListener(v -> finish());
        stateText = findViewById(R.id.now_clean_state);
        cleanButton = findViewById(R.id.now_clean_button);
        listView = findViewById(R.id.now_clean_list);
        cleanAnimView = findViewById(R.id.clean_anim_view);
        LottieFallback.apply(cleanAnimView.lottieView);
        cleanAnimView.setTitle(getString(R.string.tool_suggest_clean));
        cleanAnimView.setListener(this::finish);
        cleanAnimView.setAnimationEnd(this::showFinish);

        adapter = new JunkExpandableAdapter(this, listView);
        listView.setAdapter(adapter);
        cleanButton.setEnabled(false);
        cleanButton.setOnClickListener(v -> clean());
        startScan();
    }

    private void startScan() {
        stateText.setText(R.string.now_clean_scanning);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        Thread thread = new Thread(() -> {
            ApkSearchUtils apkSearch = new ApkSearchUtils(getApplicationContext());
            apkSearch.FindAllAPKFile(new File(root));
            apkFiles = new ArrayList<>(apkSearch.getMyFiles());
            scanner.scan(root, null);
            handler.post(waitForScan);
        }, "NowCleanScan");
        thread.start();
    }

    /** Turns the scanned categories and APK files into the list's groups. */
    public void showResult() {
        groups.clear();
        long total = 0;
        ScanCategory[] categories = {FileScanner2.cacheCategory, FileScanner2.apkCategory, FileScanner2.adCategory,
                FileScanner2.logCategory, FileScanner2.emptyFolderCategory, FileScanner2.tempCategory,
                FileScanner2.thumbCategory, FileScanner2.wechatCategory, FileScanner2.qqCategory,
                FileScanner2.bigFileCategory, FileScanner2.backupCategory};
        for (ScanCategory category : categories) {
            JunkGroup group = new JunkGroup();
            group.mName = ScanCategory.titleOf(category.getId());
            Set<String> seen = new HashSet<>();
            for (MultiItemEntity entry : new ArrayList<>(category.getEntries())) {
                if (!(entry instanceof GroupItem)) {
                    continue;
                }
                for (ChildItem child : ((GroupItem) entry).getSubItems()) {
                    for (WechatCleanItem item : child.getItems()) {
                        // the scan tables can name one folder several times: list each file once
                        if (!seen.add(item.getFile().getPath())) {
                            continue;
                        }
                        FirstJunkInfo info = new FirstJunkInfo();
                        info.setAppName(item.getFile().getName());
                        info.setTotalSize(item.getSize());
                        info.setGarbageCatalog(item.getFile().getPath());
                        info.setAllchecked(category.isSelected());
                        group.mChildren.add(info);
                        group.mSize += item.getSize();
                    }
                }
            }
            total += addGroup(group);
        }
        JunkGroup apkGroup = new JunkGroup();
        apkGroup.mName = getString(R.string.now_clean_apk_group);
        for (ApkFileInfo apk : apkFiles) {
            FirstJunkInfo info = new FirstJunkInfo();
            info.setAppName(apk.getPackageName());
            info.setAppPackageName(apk.getPackageName());
            info.setGarbageIcon(apk.getApk_icon());
            info.setGarbageType(APK_TYPE);
            info.setGarbageCatalog(apk.getFilePath());
            info.setVersionName(apk.getVersionName());
            info.setDescp(getString(apk.getInstalled() == 0 ? R.string.now_clean_apk_installed
                    : apk.getInstalled() == 2 ? R.string.now_clean_apk_update : R.string.now_clean_apk_not_installed));
            info.setTotalSize(apk.getApkSize());
            info.setAllchecked(!adapter.getWhiteList().contains(adapter.getCatalogKey(apk.getFilePath())));
            info.setLock(!info.isAllchecked());
            apkGroup.mChildren.add(info);
            apkGroup.mSize += apk.getApkSize();
        }
        total += addGroup(apkGroup);

        ScanDataHolder.getInstance().totalSize = total;
        adapter.setGroups(new HashMap<>(groups));
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        stateText.setText(total > 0 ? getString(R.string.now_clean_found, Formatter.formatShortFileSize(this, total))
                : getString(R.string.now_clean_nothing));
        cleanButton.setEnabled(true);
    }

    private long addGroup(JunkGroup group) {
        if (group.mChildren.isEmpty()) {
            return 0;
        }
        int checked = 0;
        for (FirstJunkInfo info : group.mChildren) {
            if (info.isAllchecked()) {
                checked++;
            }
        }
        group.isChecked = checked > 0;
        group.isCheckPart = checked > 0 && checked < group.mChildren.size();
        groups.put(groups.size(), group);
        return group.mSize;
    }

    /** Deletes the checked entries, none of a white-listed file, and plays the clean animation with the size cleaned. */
    public void clean() {
        Set<String> kept = new HashSet<>();
        for (JunkGroup group : groups.values()) {
            for (FirstJunkInfo info : group.mChildren) {
                if (info.isLock()) {
                    kept.add(info.getGarbageCatalog());
                }
            }
        }
        long cleaned = 0;
        for (JunkGroup group : groups.values()) {
            for (FirstJunkInfo info : group.mChildren) {
                if (info.isAllchecked() && !info.isLock() && !kept.contains(info.getGarbageCatalog())) {
                    FileUtils.deleteFileAndFolder(new File(info.getGarbageCatalog()));
                    cleaned += info.getTotalSize();
                }
            }
        }
        ScanDataHolder.getInstance().totalSize = Math.max(0, ScanDataHolder.getInstance().totalSize - cleaned);
        PreferenceUtil.saveNowCleanTime();
        cleanButton.setEnabled(false);
        listView.setVisibility(View.GONE);
        cleanAnimView.setVisibility(View.VISIBLE);
        cleanAnimView.setCountData(CleanUtil.formatShortFileSize(cleaned), 0);
        cleanAnimView.setAnimTitle(getString(R.string.finish_title));
        cleanAnimView.animateHeight(false);
    }

    private void showFinish() {
        if (finishShown || isFinishing()) {
            return;
        }
        finishShown = true;
        NewCleanFinishPlusActivity.start(this, getString(R.string.tool_suggest_clean), false);
        finish();
    }

    @Override
    protected void onDestroy() {
        scanner.cancelled = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

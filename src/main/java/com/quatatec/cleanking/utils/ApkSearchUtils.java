/*
 * Recursively walks a directory tree, and for each file whose lowercased name ends with a decoded
 * suffix, it parses the file as a package archive through PackageManager. From that it builds an
 * ApkFileInfo holding the icon, package name, path, version, size and install status. Results pile
 * up in the static list myFiles, which every instance shares, while the per-instance apkmap keyed
 * by absolute path stops a file from being added twice. A constructor call clears myFiles, so a
 * scan should create a new instance and then call FindAllAPKFile on its root.
 */
package com.quatatec.cleanking.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.quatatec.cleanking.bean.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ad.log.core.StringDecoder;

public class ApkSearchUtils {
    /**
     * Static, so every instance and caller sees one list, and each new ApkSearchUtils empties it.
     */
    public static List<ApkFileInfo> myFiles = new ArrayList();
    /**
     * Status codes returned by doType and stored on each ApkFileInfo through setInstalled.
     */
    private static int INSTALLED = 0;
    private static int UNINSTALLED = 1;
    private static int INSTALLED_UPDATE = 2;
    private Context context;

    /**
     * Maps absolute path to package name and acts as a seen-set, so each path is recorded at most
     * once per instance.
     */
    public LinkedHashMap<String, String> apkmap;

    public ApkSearchUtils(Context mContext) {
        apkmap = new LinkedHashMap<String, String>();
        apkmap.clear();
        myFiles.clear();
        this.context = mContext;
    }

    /**
     * Files are tested against the suffix and everything else is listed and descended into, so a
     * directory that cannot be listed (null) or is empty ends that branch.
     */
    public void FindAllAPKFile(File f) {
        if (f.isFile()) {
            String fileName = f.getName();
            ApkFileInfo info = new ApkFileInfo();
            // Lowercasing first makes the suffix match ignore case.
            if (fileName.toLowerCase().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String absPath = f.getAbsolutePath();
                PackageManager pm = context.getPackageManager();

                PackageInfo packageInfo = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES);
                // Archive could not be parsed
                if (packageInfo == null) {
                    return;
                }
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Pointing both source dirs at the archive lets loadIcon read resources from a
                // file that is not installed.
                appInfo.sourceDir = absPath;
                appInfo.publicSourceDir = absPath;

                Drawable apk_icon = appInfo.loadIcon(pm);
                info.setApk_icon(apk_icon);
                String packageName = packageInfo.packageName;
                info.setPackageName(packageName);
                String filePath = f.getAbsolutePath();
                info.setFilePath(filePath);
                String versionName = packageInfo.versionName;
                info.setVersionName(versionName);
                int versionCode = packageInfo.versionCode;
                info.setVersionCode(versionCode);
                // doType lists all installed packages on every call, so this runs once per
                // matching archive.
                int installed = doType(pm, packageName, versionCode);
                info.setInstalled(installed);
                info.setPackageInfo(packageInfo);
                long size = f.length();
                info.setApkSize(size);
                // A path already scanned keeps its first entry and is not added to myFiles again.
                if (!apkmap.containsKey(info.getFilePath())) {
                    apkmap.put(info.getFilePath(), info.getPackageName());
                    ApkSearchUtils.myFiles.add(info);

                }
            }
        } else {
            File[] childFileList = f.listFiles();
            if (childFileList == null || childFileList.length <= 0)
                return;
            for (File childFile : childFileList) {
                FindAllAPKFile(childFile);
            }
        }
    }

    public int doType(PackageManager pm, String packageName, int versionCode) {
        List<PackageInfo> apps = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo app : apps) {
            if (packageName.equals(app.packageName)) {
                // Example: an archive with versionCode 5 against installed 7 gives INSTALLED, and
                // 9 against 7 gives INSTALLED_UPDATE.
                if (versionCode <= app.versionCode) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return INSTALLED;
                } else if (versionCode > app.versionCode) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return INSTALLED_UPDATE;
                }
            }
        }
        // Reached only when no installed package has the same package name.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return UNINSTALLED;
    }

    /**
     * Returns the shared static list itself, so changes through it affect every instance.
     */
    public List<ApkFileInfo> getMyFiles() {
        return myFiles;
    }

    /**
     * Replaces the static list seen by all instances, not just this one.
     */
    public void setMyFiles(List<ApkFileInfo> myFiles) {
        this.myFiles = myFiles;
    }
}

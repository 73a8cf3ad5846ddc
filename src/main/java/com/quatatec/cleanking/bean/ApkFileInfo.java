package com.quatatec.cleanking.bean;

/** An APK file found on storage; {@code installed}: 0 installed, 1 not installed, 2 an update of the installed app. */
public class ApkFileInfo {

    private android.graphics.drawable.Drawable apk_icon;
    private String packageName;
    private String filePath;
    private String versionName;
    private int versionCode;
    private int installed;
    private android.content.pm.PackageInfo packageInfo;
    private long apkSize;

    public android.graphics.drawable.Drawable getApk_icon() {
        return apk_icon;
    }

    public void setApk_icon(android.graphics.drawable.Drawable apk_icon) {
        this.apk_icon = apk_icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getInstalled() {
        return installed;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public android.content.pm.PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(android.content.pm.PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }
}

/*
 * Finds and caches channel identifiers in static fields, and saves a self-channel and a
 * nature-user flag through ConfigManager. getChannelFromApk tries, in order: a test channel in
 * debug builds, the cached value, ChannelReader, and the text after the first separator in a
 * matching APK zip entry name. If all of these fail, it uses a default. Only init is synchronized.
 */
package nu.vellania.catalyst.base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ad.log.core.ChannelReader;
import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.config.ConfigManager;

public class ChannelUtils {
    private final static String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String DEFAULT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means the APK has not been scanned yet. init always leaves it non-null, so later calls
     * skip the scan.
     */
    private static String sRawChannelString = null;

    private static String mAChannel; // 自渠道

    private static String mApkChannel; // 打包渠道号

    private static String mTestApkChannel; // debug 模式渠道号

    private static boolean sNatureUser = false; // 是否为自然用户

    public static String getAChannel() {
        // Only a non-empty value is treated as cached, so an empty value from ConfigManager is
        // fetched again on each call.
        if (!TextUtils.isEmpty(mAChannel)) {
            return mAChannel;
        }

        mAChannel = ConfigManager.getGetAChannel();

        return mAChannel;
    }


    public static String getChannelFromApk(Context context) {
        //如果是测试包使用配置channel
        if (TestUtils.isDebug() && !TextUtils.isEmpty(getTestAPKChannel())) {
            return getTestAPKChannel();
        }

        if (!TextUtils.isEmpty(mApkChannel)) {
            return mApkChannel;
        }

        mApkChannel = ChannelReader.readChannel(context);

        //如果新的方法没有获取到渠道号，走旧逻辑
        if (TextUtils.isEmpty(mApkChannel)) {
            if (sRawChannelString == null) {
                init(context);
            }
            // Limit 2 keeps everything after the first separator. For example, "A<sep>B<sep>C"
            // splits into ["A", "B<sep>C"], and the channel becomes "B<sep>C".
            final String[] strings = sRawChannelString.split(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            if (strings.length >= 2) {
                mApkChannel = strings[1];
            }
            if (TextUtils.isEmpty(mApkChannel)) {
                mApkChannel = DEFAULT_CHANNEL;
            }
        }

        return mApkChannel;
    }


    public static String getTestAPKChannel() {
        return mTestApkChannel;
    }

    /**
     * Opens the installed APK as a zip and checks each entry against a prefix. Every match
     * overwrites the previous one, so the last matching entry wins. I/O errors are printed, and
     * the file is closed in finally.
     */
    private synchronized static void init(Context context) {
        final String apkFilePath = context.getApplicationInfo().sourceDir;
        String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkFilePath);
            Enumeration<? extends ZipEntry> entryEnumeration = apkFile.entries();
            while (entryEnumeration.hasMoreElements()) {
                ZipEntry zipEntry = entryEnumeration.nextElement();
                String entryName = zipEntry.getName();
                if (entryName.startsWith(entryPrefix)) {
                    sRawChannelString = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (apkFile != null) {
                    apkFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Prevents the split in getChannelFromApk from failing on null when no entry matched or
        // the zip could not be read.
        if (sRawChannelString == null) {
            sRawChannelString = "";
        }
    }

    public static Boolean isNatureUser() {

        // Always reads the value again from ConfigManager and overwrites the field.
        sNatureUser = ConfigManager.getGetNature();

        return sNatureUser;
    }

    /***
     * 保存, 自渠道
     * @param channel
     */
    public static void setChannel(String channel) {
        mAChannel = channel;
        ConfigManager.setGetAChannel(channel);
    }

    /***
     * 是否为， 自然用户
     * @param isNature
     */
    public static void setNatureUser(boolean isNature) {
        sNatureUser = isNature;
        ConfigManager.setGetNature(isNature);
    }

    /***
     * 保存test apk channel
     * @param channel
     */
    public static void setTestAPKChannel(String channel) {
        // Kept only in memory and not saved, so it is lost when the process restarts.
        // getChannelFromApk reads it only when TestUtils.isDebug is true.
        mTestApkChannel = channel;

    }
}

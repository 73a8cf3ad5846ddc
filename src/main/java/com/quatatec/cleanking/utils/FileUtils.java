/*
 * Provides static helpers that read and write files under the external storage root, walk
 * directory trees to total file counts and sizes, delete cache trees, format byte counts for
 * display and choose list icons for files. The write methods share one pattern: they resolve a
 * File through getFile and getFolder, make the parent directory, copy through a 1024-byte buffer
 * and release the streams with closeIO. Directory scans pass one SecondJunkInfo down the recursion
 * and add to it. Age tests go through DateUtils.isOverThreeDay. Errors are mostly caught and
 * reported as false, null, zero or an empty string rather than thrown.
 */
package com.quatatec.cleanking.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.bean.SecondJunkInfo;

import io.reactivex.exceptions.UndeliverableException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ad.log.core.RequestOptions;
import ad.log.core.GlideRequests;
import ad.log.core.ByteStringDecoder;

/**
 * Has no instance state; the only field is the static units array read by getUnitGB.
 */
public class FileUtils {

    /**
     * Resolves the target with getFile, which also creates the folder and an empty file; if
     * getFile returns null the overload below returns false.
     */
    public static boolean saveBytesToFile(byte[] bytes, String sdcardDirPath, String fileName) {
        return saveBytesToFile(bytes, getFile(sdcardDirPath, fileName));
    }

    public static boolean saveBytesToFile(byte[] bytes, File filePath) {
        // A null argument gives false before any disk access.
        if (filePath == null || bytes == null) {
            return false;
        }

        // The mkdirs result is not checked; if the directory still cannot be made,
        // FileOutputStream throws below and the method returns false.
        if (!filePath.getParentFile().exists()) {
            filePath.getParentFile().mkdirs();
        }

        InputStream input = null;
        FileOutputStream buf = null;

        try {
            // 先建立输入数据流
            input = new ByteArrayInputStream(bytes);
            // 获取需要写入到的磁盘文件对象
            buf = new FileOutputStream(filePath);
            // 初始化一个缓存区
            byte[] buffer = new byte[1024];
            // 记录流中读取到的数据量
            int len = 0;
            // 使用循环，每次往磁盘文件中写入一个缓存区的数据，直到读取完数据流中的所有数据为止
            while (-1 != (len = input.read(buffer))) {
                // Writes only len bytes, since the last read can fill the buffer only partly.
                buf.write(buffer, 0, len);
            }
            buf.flush();

        } catch (Exception e) {
            // Any exception, including FileNotFoundException for an unwritable path, maps to
            // false; bytes already written stay on disk.
            return false;
        } finally {
            // Runs on success and failure alike; closeIO skips buf when it is still null because
            // the output could not be opened.
            closeIO(input, buf);
        }
        return true;
    }

    /**
     * Same resolution through getFile as the byte overload; a null File from getFile ends as
     * false.
     */
    public static boolean saveStreamToFile(InputStream inStream, String sdcardDirPath, String fileName) {
        return saveStreamToFile(inStream, getFile(sdcardDirPath, fileName));
    }

    public static boolean saveStreamToFile(InputStream inStream, File filePath) {
        // A null stream or target gives false without reading or closing the stream.
        if (filePath == null || inStream == null) {
            return false;
        }

        if (!filePath.getParentFile().exists()) {
            filePath.getParentFile().mkdirs();
        }

        FileOutputStream outStream = null;

        try {
            // 获取需要写入到的磁盘文件对象
            outStream = new FileOutputStream(filePath);

            // 初始化一个缓存区
            byte[] buffer = new byte[1024];
            // 记录流中读取到的数据量
            int len = 0;
            // 使用循环，每次往磁盘文件中写入一个缓存区的数据，直到读取完数据流中的所有数据为止
            while (-1 != (len = inStream.read(buffer))) {
                outStream.write(buffer, 0, len);
            }
            outStream.flush();
        } catch (Exception e) {
            return false;
        } finally {
            // Closes the caller's inStream as well, so once past the null check this method owns
            // the stream on every path.
            closeIO(inStream, outStream);
        }
        return true;
    }

    /**
     * Returns a File under getFolder(sdcardDirPath), creating it empty if absent; an existing file
     * is kept as is, not truncated.
     */
    public static File getFile(String sdcardDirPath, String fileName) {
        File folder = getFolder(sdcardDirPath);
        File file = new File(folder, fileName);
        try {
            file.createNewFile();
            // createNewFile returns false when the path already exists, so this check is what
            // turns a directory of the same name into null.
            if (!file.isFile()) {
                return null;
            }
        } catch (IOException e) {
            // An IOException is only logged and the File is still returned, so callers may get a
            // path that does not exist.
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 根据相对SD卡根目录的路径获取文件夹对象，不存在时会创建
     *
     * @param folderPath 相对SD卡根目录的文件夹路径
     * @return 文件夹对象
     */
    public static File getFolder(String folderPath) {
        String sdcardPath = getSDCardPath();
        String separator = File.separator;
        File folder;
        // A leading separator is not doubled: "/a" and "a" both resolve to the storage root
        // followed by /a.
        if (folderPath.startsWith(separator)) {
            folder = new File(sdcardPath + folderPath);
        } else {
            folder = new File(sdcardPath + separator + folderPath);
        }

        //创建文件夹
        folder.mkdirs();
        // Never null; a failed mkdirs is not reported, so the folder may not exist.
        return folder;
    }

    public static boolean saveTextToFile(String content, String sdcardDirPath, String fileName) {
        // String.getBytes() encodes with the platform default charset.
        return saveBytesToFile(content.getBytes(), getFile(sdcardDirPath, fileName));
    }

    public static boolean saveTextToFile(String content, File filePath) {
        return saveBytesToFile(content.getBytes(), filePath);
    }

    public static InputStream getFileInputStream(String sdcardDirPath, String fileName) {
        // Unlike getFile, this creates only the folder, never the file.
        return getFileInputStream(new File(getFolder(sdcardDirPath), fileName));
    }

    public static InputStream getFileInputStream(File filePath) {
        // A missing file gives null instead of throwing; a returned stream belongs to the caller,
        // who must close it.
        if (!filePath.exists()) {
            return null;
        }
        InputStream inStream = null;
        try {
            inStream = new FileInputStream(filePath);
        } catch (Exception e) {
            return null;
        }
        return inStream;
    }

    public static String getFilePath(String sdcardDirPath, String fileName) {
        // Goes through getFile, so asking for a path creates the folder and an empty file as a
        // side effect.
        File file = getFile(sdcardDirPath, fileName);
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * 根据相对SD卡根目录的路径获取文件夹的绝对路径，文件夹不存在时会创建
     *
     * @param folderPath 相对SD卡根目录的文件夹路径
     * @return 文件夹的绝对路径
     */
    public static String getFolderPath(String folderPath) {
        File folder = getFolder(folderPath);
        if (folder != null) {
            return folder.getAbsolutePath();
        } else {
            return null;
        }
    }

    public static String getSDCardPath() {
        // The base that every sdcardDirPath-relative method in this class resolves against.
        File sdcardFile = Environment.getExternalStorageDirectory();
        return sdcardFile.getAbsolutePath();
    }

    /**
     * 读取文本文件
     */
    public static String readTextFile(String sdcardDirPath, String fileName) {
        // A missing file reaches input2String as null and comes back as an empty string, the same
        // result as an empty file.
        InputStream inStream = getFileInputStream(sdcardDirPath, fileName);
        return input2String(inStream);
    }

    /**
     * 读取text文本文件
     */
    public static String readTextFile(File filePath) {
        InputStream inStream = getFileInputStream(filePath);
        return input2String(inStream);
    }

    public static Bitmap readBitmapFile(String sdcardDirPath, String fileName) {
        InputStream inStream = getFileInputStream(sdcardDirPath, fileName);
        if (inStream == null) {
            return null;
        }
        // decodeStream returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(inStream);
    }

    public static Bitmap readBitmapFile(File filePath) {
        InputStream inStream = getFileInputStream(filePath);
        if (inStream == null) {
            return null;
        }
        return BitmapFactory.decodeStream(inStream);
    }

    public static byte[] readBytesFile(String sdcardDirPath, String fileName) {
        InputStream inStream = getFileInputStream(sdcardDirPath, fileName);

        // A missing file gives null; input2Bytes closes the stream it is given.
        return input2Bytes(inStream);
    }

    public static byte[] readBytesFile(File filePath) {
        InputStream inStream = getFileInputStream(filePath);

        return input2Bytes(inStream);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String sdcardDirPath, String fileName) {
        return saveBitmapToFile(bitmap, getFile(sdcardDirPath, fileName));
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File filePath) {
        if (filePath == null || bitmap == null) {
            return false;
        }

        if (!filePath.getParentFile().exists()) {
            filePath.getParentFile().mkdirs();
        }

        BufferedOutputStream buf = null;

        try {
            // Writes through an 8 KB buffer as JPEG at quality 100, so any alpha channel in the
            // bitmap is not kept.
            buf = new BufferedOutputStream(new FileOutputStream(filePath), 8 * 1024);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buf);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the BufferedOutputStream flushes its buffer to the file; this runs after
            // compress has produced the return value.
            closeIO( buf);
        }
    }

    /**
     * Walks directory depth first and adds to secondJunkInfo the count and byte length of each
     * regular file that checkFile(file, 3) accepts; subdirectories are only descended into, never
     * counted.
     */
    public static void cacheInnerListFiles(SecondJunkInfo secondJunkInfo, File directory) {
        File[] files = directory.listFiles();

        // listFiles returns null for a non-directory or an unreadable path, which ends this branch
        // of the walk.
        if (files == null) {
            return;
        }

        try {
            // A directory with no entries is deleted when it is reached, and the loop below then
            // has nothing to do; errors from delete are ignored.
            if (files.length == 0)
                directory.delete();
        } catch (Exception e) {
        }


        for (File file : files) {
            if (file.isDirectory()) {
                cacheInnerListFiles(secondJunkInfo, file);
            } else {
                // Age test with a day count of 3. For example, two passing files of 100 and 200
                // bytes add 2 to the count and 300 to the size.
                if (checkFile(file, 3)) {
                    secondJunkInfo.setFilesCount(secondJunkInfo.getFilesCount() + 1);
                    secondJunkInfo.setGarbageSize(secondJunkInfo.getGarbageSize() + file.length());
                }
            }
        }

    }

    /**
     * Starts a fresh SecondJunkInfo so totals from earlier scans are not carried over.
     */
    public static SecondJunkInfo cacheListFiles(File directory) {
        SecondJunkInfo secondJunkInfo = new SecondJunkInfo();

        cacheInnerListFiles(secondJunkInfo, directory);

        return secondJunkInfo;
    }


    /**
     * Counts every regular file at any depth under directory, with no age filter, and adds each
     * length to the garbage size.
     */
    public static void listInnerListFiles(SecondJunkInfo secondJunkInfo, File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            File file = files[i];


            if (!file.isDirectory()) {
                secondJunkInfo.setFilesCount(secondJunkInfo.getFilesCount() + 1);
                secondJunkInfo.setGarbageSize(secondJunkInfo.getGarbageSize() + file.length());
            } else {
                // Each branch, the else included, makes the same recursive call, so every
                // subdirectory is walked whatever its name or age.
                if (file.getName().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) && checkFileTimeout(file, 7)) {
                    listInnerListFiles(secondJunkInfo, file);
                } else if (file.getName().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) && checkFileTimeout(file, 7)) {
                    listInnerListFiles(secondJunkInfo, file);
                } else if (file.getName().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) && checkFileTimeout(file, 3)) {
                    listInnerListFiles(secondJunkInfo, file);
                } else if (file.getName().contains(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) && checkFileTimeout(file, 7)) {
                    listInnerListFiles(secondJunkInfo, file);
                } else {
                    listInnerListFiles(secondJunkInfo, file);
                }
            }

        }
    }

    /**
     * Uses a fresh accumulator for each call; a tree holding three 10-byte files gives a count of
     * 3 and a size of 30.
     */
    public static SecondJunkInfo listFiles(File directory) {
        SecondJunkInfo secondJunkInfo = new SecondJunkInfo();

        listInnerListFiles(secondJunkInfo, directory);

        return secondJunkInfo;
    }

    /**
     * A missing file gives false; otherwise lastModified and the day count go to
     * DateUtils.isOverThreeDay, and any exception there is logged and gives false.
     */
    public static boolean checkFile(File file, int day) {
        if (!file.exists()) {
            return false;
        }
        try {
            long time = file.lastModified();
            boolean checkResult = DateUtils.isOverThreeDay(time, day);
            return checkResult;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same test as checkFile, kept private for the directory walk in listInnerListFiles.
     */
    private static boolean checkFileTimeout(File file, int day) {
        if (!file.exists()) {
            return false;
        }
        try {
            long time = file.lastModified();
            boolean checkResult = DateUtils.isOverThreeDay(time, day);
            return checkResult;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the whole stream into memory; null in gives null, and an IOException during the read
     * also gives null.
     */
    public static final byte[] input2Bytes(InputStream inStream) {
        if (inStream == null) {
            return null;
        }

        BufferedInputStream bufInputStream = new BufferedInputStream(inStream);
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        int len = 0;
        byte[] buf = new byte[1024];

        try {
            // 使用循环，每次从数据流中读取出1024个字节存储到缓存区buf中，并记录读取到的字节数量，直到读取完毕为止
            while (-1 != (len = bufInputStream.read(buf))) {
                // 每次从缓存区buf中读取数据写入到内存中，读取了多少，就写入多少
                byteOutStream.write(buf, 0, len);
            }
            return byteOutStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the BufferedInputStream closes inStream too, on success and on error.
            closeIO(bufInputStream, byteOutStream);
        }
    }

    /**
     * Joins lines with CR LF whatever line endings the source used, decoding with the platform
     * default charset.
     */
    public static String input2String(InputStream inStream) {
        if (inStream == null) {
            return "";
        }

        BufferedReader in = null;

        StringBuilder content = new StringBuilder("");
        try {
            in = new BufferedReader(new InputStreamReader(inStream));
            String line = null;
            while ((line = in.readLine()) != null) {
                // The separator goes in only once content is non-empty, so leading empty lines
                // vanish: an empty line followed by "ab" and "cd" yields ab, CR LF, cd.
                if (!content.toString().equals("")) {
                    content.append("\r\n");
                }
                content.append(line);
            }
        } catch (Exception e) {

        } finally {
            // Closes the source stream; a read error is swallowed and whatever was read so far is
            // returned.
            closeIO(inStream);
        }

        return content.toString();
    }

    /**
     * Closes each argument in order and skips nulls; a failing close is logged and the remaining
     * ones are still closed.
     */
    public static void closeIO(Closeable... closeables) {
        if (null == closeables || closeables.length <= 0) {
            return;
        }
        for (Closeable cb : closeables) {
            try {
                if (null == cb) {
                    continue;
                }
                cb.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Reads the asset in a single read sized by available() and decodes it with the charset named
     * by ByteStringDecoder.decode. An unknown charset name throws UnsupportedEncodingException,
     * which is an IOException, so the result is then null.
     */
    public static String readJSONFromAsset(Context context, String filename){
        String json = null;
        try {
            InputStream is = context.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * maps to false; the lookup uses the application context from Utils.getApp().
     */
    public static boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Recursive byte total: a directory sums its children, a regular file gives its length, and a
     * missing path gives 0.
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int j = 0; j < files.length; j++) {
                size += getFileSize(files[j]);
            }
        } else if (file.exists() && file.isFile()) {
            size = file.length();
        }
        return size;
    }

    /**
     * Counts non-directory entries at any depth: each subdirectory adds its own count and then
     * subtracts 1 for itself. For example, two files plus a subdirectory holding three files give
     * 3 + 3 - 1 = 5, and an empty subdirectory nets 0.
     */
    public static long getFileCount(File file) {
        long count = 0;
        File[] files = file.listFiles();
        count = files.length;
        for (int j = 0; j < files.length; j++) {
            if (files[j].isDirectory()) {
                count = count + getFileCount(files[j]);
                count--;
            }
        }
        return count;
    }




    /**
     * Prefers the app's external cache when isSDCardEnable is true and falls back to the internal
     * cache if that is null. It then appends cacheDirName when it is non-empty and creates the
     * directory.
     */
    public static File getCacheDirectory(Context context, String cacheDirName) {
        File cacheDirectory = null;
        if (isSDCardEnable()) {
            cacheDirectory = context.getExternalCacheDir();
        }
        if (cacheDirectory == null) {
            cacheDirectory = context.getCacheDir();
        }
        if (!TextUtils.isEmpty(cacheDirName)) {
            cacheDirectory = new File(cacheDirectory, cacheDirName);
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }


    /**
     * True when the external storage state equals the string from ByteStringDecoder.decode, or
     * when the primary external storage is not removable, whatever its state.
     */
    public static boolean isSDCardEnable() {
        return ByteStringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable();
    }


    /**
     * Chooses the cache directory as getCacheDirectory does but without the null fallback; a null
     * external cache dir makes getFileSize throw, and the catch turns that into 0.
     */
    public static long getCacheFileSize(Context context) {
        File appCacheDir;
        if (isSDCardEnable()) {
            appCacheDir = context.getExternalCacheDir();
        } else {
            appCacheDir = context.getCacheDir();
        }
        long appSize = 0;
        try {
            appSize = FileUtils.getFileSize(appCacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appSize;
    }




    /**
     * Deletes the chosen cache directory and the directory itself; a null external cache dir gives
     * false from deleteFileAndFolder.
     */
    public static boolean deleteCacheDir(Context context) {
        File appCacheDir;
        if (isSDCardEnable()) {
            appCacheDir = context.getExternalCacheDir();
        } else {
            appCacheDir = context.getCacheDir();
        }
        return FileUtils.deleteFileAndFolder(appCacheDir);
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. Null gives false
     * and a missing file gives true. The result reflects only the delete of file itself, not of
     * its children.
     */
    public static boolean deleteFileAndFolder(File file) {
        if (file == null) {
            return false;
        }

        if (!file.exists()) {
            return true;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    deleteFileAndFolder(child);
                }
            }
        }
        return file.delete();
    }






    // 获取外存总大小
    public static String getTotalSpace(){
        String total;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            float totalBytes = 0;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // From API 18 the byte total is divided by 1024³ to give GiB, so 68719476736 bytes
                // becomes 64.0; below API 18 the product of block size and block count is
                // formatted without that division.
                totalBytes = stat.getTotalBytes() / (1024f * 1024 * 1024);
            } else {
                totalBytes = stat.getBlockSize() * stat.getBlockCount();
            }
            DecimalFormat decimalFormat = new DecimalFormat(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            total = decimalFormat.format((float) totalBytes);
        } catch (UndeliverableException e) {
            total = "";
            e.printStackTrace();
        }
        return total;
    }

    //获取可用
    public static String getFreeSpace(){
        String free;
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            float availableBytes = 0;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Free bytes are converted to GiB as in getTotalSpace; below API 18 the value
                // stays 0, so zero is what gets formatted.
                availableBytes = stat.getFreeBytes() / (1024f * 1024 * 1024);
            }
            DecimalFormat decimalFormat = new DecimalFormat(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            free = decimalFormat.format((float) availableBytes);
        } catch (Exception e) {
            // Any exception, such as StatFs rejecting the path, gives an empty string.
            free = "";
        }
        return free;
    }

    /**
     * Chooses the largest binary unit that size reaches and formats size divided by that unit. At
     * the MB and KB levels, values above 100 use a different format string: 5242880 bytes gives f
     * = 5.0 at the MB level and takes the second format, while 153600 bytes gives f = 150 at the
     * KB level and takes the first.
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) : ByteStringDecoder.decode(new byte[]{}, new byte[]{}), f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? ByteStringDecoder.decode(new byte[]{}, new byte[]{}) : ByteStringDecoder.decode(new byte[]{}, new byte[]{}), f);
        } else {
            // Below 1024 the raw long is passed, so this format has to accept an integer argument.
            return String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), size);
        }
    }


    /**
     * Four entries; getUnitGB uses only the length, dividing once for each entry after the first.
     */
    private static String[] units = {ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{})};

    /**
     * Divides by 1024 three times, from bytes to GiB, so 2147483648 gives 2.0; Locale.ENGLISH
     * keeps the decimal point the same whatever the device locale.
     */
    public static String getUnitGB(float size) {
        for (int i = 1; i < units.length; i++)
            size = size / 1024f;
        return String.format(Locale.ENGLISH, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), size);
    }


    /**
     * The thresholds are 1024, 1024² and 1024³. For example, 1536 is formatted as 1536 / 1024 =
     * 1.5 with the KB-level suffix, and 3145728 as 3 with the MB-level suffix. Zero bytes returns
     * the initial value of fileSizeString unchanged.
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        String fileSizeString = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        if (fileS < 1024) {
            if (fileS != 0) {
                fileSizeString = df.format((double) fileS) + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return fileSizeString;
    }

    /**
     * 判断上级目录中是否不存在隐藏目录
     */

    public static boolean isNotHiddenPath(File file) {
        // Checks the ancestors only, not file itself, and climbs until getParent is null; any
        // hidden ancestor gives false. For a relative path only the segments it names are checked.
        if (file.getParent() != null) {
            File parentFile = new File(file.getParent());
            if (parentFile.isHidden()) {
                return false;
            } else {
                return isNotHiddenPath(parentFile);
            }

        }
        return true;


    }

    public static void copyDbFile(Context context,String curDbName){
        // Builds the target directory from the ByteStringDecoder.decode prefix, the package name
        // and a second decoded segment; curDbName is appended directly, so that segment needs a
        // trailing separator for the file to land inside filedir.
        String path = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path + curDbName);
        File filedir = new File(path);
        if(!filedir.exists()){
            filedir.mkdirs();
        }
        // Copies the asset only once; an existing file is left in place even if the asset differs.
        if(file.exists()){
            return;
        }else {

            InputStream is = null;
            FileOutputStream fo = null;
            try {
                is = context.getAssets().open(curDbName);
                fo = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                while (((count = is.read(buffer)) != -1)) {
                    fo.write(buffer, 0, count);
                }
                fo.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partly copied file so the next call copies again instead of keeping a
                // truncated database.
                file.delete();
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fo != null)
                        fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }





    /**
     * Looks only at direct children, without recursion, and keeps regular files that pass
     * checkFile with a day count of 30; each one maps its absolute path to the same constant
     * value.
     */
    public static Map<String, String> otherAllkFiles(File sdcardDir) {
        Map<String, String> filePaths = new HashMap<>();
        File[] files = sdcardDir.listFiles();
        if (files != null && files.length > 0) {
            for (File itemFile : files) {
                if (itemFile.isFile() && checkFile(itemFile, 30)) {
                    //itemFile 是文件
                    filePaths.put(itemFile.getAbsolutePath(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return filePaths;
    }


    /**
     * 根据文件类型显示不同的列表项icon
     */
    public static void showIconByFile(ImageView ivIcon, File items) {
        // A null view or file does nothing.
        if (ivIcon == null || items == null) {
            return;
        }
        // Matches the end of the lower-cased absolute path, so the case of the extension does not
        // matter; the first matching branch wins, and the branches run from the music icon down to
        // the image load.
        if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.mipmap.icon_clean_music);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.drawable.clean_icon_doc);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.drawable.clean_icon_pdf);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.drawable.clean_icon_ppt);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.drawable.clean_icon_xls);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.drawable.clean_icon_txt);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ivIcon.setImageResource(R.mipmap.icon_clean_zip);
        } else if (items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || items.getAbsolutePath().toLowerCase().endsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Image paths load through GlideRequests with the decoded prefix before the path;
            // placeholder and error are both clean_icon_pic, so a failed load still shows the
            // picture icon.
            ivIcon.setTag(null);
            GlideRequests.with(Utils.getApp()).load(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + items.getAbsolutePath()).apply(new RequestOptions().defaultOptions().placeholder(R.drawable.clean_icon_pic).error(R.drawable.clean_icon_pic)).into(ivIcon);
        } else {
            // Every other file tries the same load, with clean_icon_others as both placeholder and
            // error image.
            ivIcon.setTag(null);

            GlideRequests.with(Utils.getApp()).load(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + items.getAbsolutePath()).apply(new RequestOptions().defaultOptions().placeholder(R.drawable.clean_icon_others).error(R.drawable.clean_icon_others)).into(ivIcon);

        }
    }

    /**
     * Returns the URI's own path when its scheme matches the decoded string, ignoring case;
     * otherwise it reads one column from the first row of a ContentResolver query. Any exception,
     * including one from a null scheme, gives null.
     */
    public static String uriToPath(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            if (contentUri.getScheme().equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return contentUri.getPath();
            }

            cursor = context.getContentResolver().query(contentUri, null, null,
                    null,
                    null);
            // An empty result gives null.
            if (cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the named column is absent from the result.
                int column_index = cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
            return null;
        } catch (Exception e) {
            if (cursor != null) cursor.close();
            return null;
        }


    }
}

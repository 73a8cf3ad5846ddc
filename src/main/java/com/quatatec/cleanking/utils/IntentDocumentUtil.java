/*
 * Builds Intents that hand a document to another app for opening, with one static factory per
 * document kind. Each factory creates the Intent with an action string from StringDecoder.decode,
 * adds a category decoded the same way, sets launch flags, then attaches the document's Uri with a
 * decoded MIME type. No state is kept between calls, and each call returns a new Intent for the
 * caller to start.
 */
package com.quatatec.cleanking.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import ad.log.core.StringDecoder;

/**
 * <p> 文件管理,文档类型Intent</p>
 */
public class IntentDocumentUtil {

    /**
     * Treats str as a filesystem path, so the data is a file-scheme Uri built by Uri.fromFile
     * rather than a content Uri.
     */
    public static Intent getWordFileIntent(String str) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK lets the caller start this Intent from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Same steps as getWordFileIntent; only the decoded MIME type passed to setDataAndType
     * differs.
     */
    public static Intent getExcelFileIntent(String str) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return intent;
    }

    /**
     * Same steps as getWordFileIntent, with its own decoded MIME type.
     */
    public static Intent getPptFileIntent(String str){
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Same steps as getWordFileIntent, with its own decoded MIME type.
     */
    public static Intent getPdfFileIntent(String str){
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    public static Intent getTextFileIntent(String str, boolean isUriString) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // On Android 7.0 and later, setFlags replaces the flags with only the read-grant flag, so
        // FLAG_ACTIVITY_NEW_TASK is not set there; below 7.0 only FLAG_ACTIVITY_NEW_TASK is added.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //android7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // isUriString selects how str is read: true parses it as a full Uri string, and false
        // wraps it as a file path.
        if (isUriString) {
            Uri uri1 = Uri.parse(str);
            intent.setDataAndType(uri1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Same steps as getWordFileIntent, with its own decoded MIME type.
     */
    public static Intent getZipRarFileIntent(String str) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * Same steps as getWordFileIntent, with its own decoded MIME type.
     */
    public static Intent getChmFileIntent(String str) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(str)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

}

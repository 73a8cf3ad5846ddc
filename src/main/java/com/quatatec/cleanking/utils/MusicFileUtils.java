package com.quatatec.cleanking.utils;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

/** Play length of audio and video files. */
public class MusicFileUtils {

    /** The play length as "mm:ss" ("00:00" when the file gives none). */
    public static String getPlayDuration2(String path) {
        long millis = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                millis = Long.parseLong(duration);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

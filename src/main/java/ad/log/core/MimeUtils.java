package ad.log.core;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/** MIME types of files by their extension. */
public final class MimeUtils {

    private MimeUtils() {
    }

    /** The file's MIME type by its extension, or the any-type wildcard when it has none. */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}

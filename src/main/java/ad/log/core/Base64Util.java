/*
 * Decodes Base64 text with Android's default flags and builds a String from the decoded bytes.
 */
package ad.log.core;

import android.util.Base64;

public class Base64Util {
    public static String decodeBase64(final String value) {
        return new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
    }
}

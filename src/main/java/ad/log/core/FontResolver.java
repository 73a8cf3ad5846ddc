/*
 * Declares two lookups keyed by a font name: one gives a path string, the other an Android
 * Typeface.
 */
package ad.log.core;

import android.graphics.Typeface;

/**
 * 字体解析器
 */
public class FontResolver {

    public String resolveFontPath(String fontName) {
        throw null;
    }

    public Typeface resolveTypeface(String fontName) {
        throw null;
    }
}

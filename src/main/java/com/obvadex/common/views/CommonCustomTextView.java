/*
 * A text view that replaces its typeface with a font file loaded from the app assets when it is
 * constructed.
 */
package com.obvadex.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import ad.log.core.ByteStringDecoder;

@SuppressLint("AppCompatCustomView")
public class CommonCustomTextView extends TextView {

    public CommonCustomTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public final void applyCustomFont(Context context) {
        // The asset is loaded again for every new view, and createFromAsset throws if the font
        // cannot be found.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(),
                ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        setTypeface(customFont);
    }
}

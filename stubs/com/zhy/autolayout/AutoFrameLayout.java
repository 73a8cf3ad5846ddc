// Stand-in for zhy AutoLayout's AutoFrameLayout (com.zhy:autolayout, not on Maven Central): a plain FrameLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

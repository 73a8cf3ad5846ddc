package com.quatatec.cleanking.widget.statusbarcompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view that stands in for the status bar on KitKat, where the bar itself takes no colour. */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

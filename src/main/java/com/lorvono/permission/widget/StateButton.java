package com.lorvono.permission.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the permission dialogs; its look per state comes from the layout's selector.
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

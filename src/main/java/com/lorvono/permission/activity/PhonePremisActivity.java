/*
 * Activity that shows the app's icon and a title from its layout, and finishes as soon as any
 * touch event reaches it.
 */
package com.lorvono.permission.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.innobi.cleanpro.R;

import ad.log.core.StringDecoder;

public class PhonePremisActivity extends Activity {

    public final void initViews() {
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(AppUtils.getAppIconId());
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (AppUtils.getAppName() != null) {
            // The title is set only when AppUtils reports a non-null app name; otherwise the
            // layout's own text stays.
            tvTitle.setText(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asm_guide2);
        initViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event the activity receives closes it, including the initial press.
        finish();
        return super.onTouchEvent(event);
    }

}

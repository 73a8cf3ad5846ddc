package com.lorvono.permission.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.innobi.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhonePremisActivityTest {

    @Test
    public void guideShowsAndClosesOnTouch() {
        PhonePremisActivity activity = Robolectric.buildActivity(PhonePremisActivity.class).setup().get();
        assertNotNull(activity.<ImageView>findViewById(R.id.iv_icon));
        assertNotNull(activity.<TextView>findViewById(R.id.tv_title));
        assertFalse(activity.isFinishing());

        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertTrue(activity.isFinishing());
    }
}

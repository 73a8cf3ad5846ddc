package com.lorvono.permission.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.RelativeLayout;

import com.innobi.cleanpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuidePWindowViewTest {

    @Test
    public void bottomAreaFollowsAnchorAndClickDismisses() {
        Context context = RuntimeEnvironment.getApplication();
        GuidePWindowView view = new GuidePWindowView(context);
        int[] dismissed = {0};
        view.setWindowDismissListener(() -> dismissed[0]++);

        view.setPosition(20, 300);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) view.findViewById(R.id.guide_bottom_re).getLayoutParams();
        assertEquals(context.getResources().getDisplayMetrics().heightPixels - 300, params.height);
        assertEquals(280, params.topMargin);

        view.findViewById(R.id.llRoot).performClick();
        assertEquals(1, dismissed[0]);
    }
}

package com.lorvono.permission.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.innobi.cleanpro.R;
import com.lorvono.permission.activity.PhonePremisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    static class Calls implements DialogUtil.DialogCallback {
        int opened;
        int dismissed;

        @Override
        public void open() {
            opened++;
        }

        @Override
        public void dismiss() {
            dismissed++;
        }
    }

    @Test
    public void dialogsCallBackOnTheirButtons() {
        Activity activity = Robolectric.buildActivity(PhonePremisActivity.class).setup().get();
        Calls calls = new Calls();

        DialogUtil.showToastDialog(activity, calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.per_right_btnOpen).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls.opened);

        DialogUtil.showCallDefaultDialog(activity, "Clean Pro", calls);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.per_left_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls.dismissed);

        DialogUtil.showCallDefaultDialog(activity, "Clean Pro", calls);
        ShadowDialog.getLatestDialog().findViewById(R.id.per_right_btnOpen).performClick();
        assertEquals(2, calls.opened);
        assertEquals(1, calls.dismissed);
    }
}

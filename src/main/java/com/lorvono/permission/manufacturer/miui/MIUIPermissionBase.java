package com.lorvono.permission.manufacturer.miui;

import com.blankj.utilcode.util.Utils;
import com.lorvono.permission.manufacturer.ManfacturerBase;

import ad.log.core.AccessibilityStepHelper;

/**
 * MIUI specifics.
 */
public class MIUIPermissionBase extends ManfacturerBase {

    /** Whether this app is the default dialer on a MIUI phone. */
    public static boolean isDialerDefault() {
        return AccessibilityStepHelper.getRomType() == AccessibilityStepHelper.ROM_MIUI
                && isDialerDefault(Utils.getApp());
    }
}

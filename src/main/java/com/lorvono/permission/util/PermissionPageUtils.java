/*
 * Holds no state; its constructor only runs two ByteStringDecoder.decode calls and discards both
 * results.
 */
package com.lorvono.permission.util;

import android.content.Context;

import ad.log.core.ByteStringDecoder;

public class PermissionPageUtils {

    public PermissionPageUtils(Context context) {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

}

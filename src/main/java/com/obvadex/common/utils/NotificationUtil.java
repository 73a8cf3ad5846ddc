/*
 * The constructor looks up a system service by a decoded name and casts it to NotificationManager,
 * keeping the result only in a local variable.
 */
package com.obvadex.common.utils;

import android.app.NotificationManager;
import android.content.Context;

import ad.log.core.ByteStringDecoder;

public class NotificationUtil {
    static {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public NotificationUtil(Context context) {
        NotificationManager mNManager =
                (NotificationManager) context.getSystemService(ByteStringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }
}

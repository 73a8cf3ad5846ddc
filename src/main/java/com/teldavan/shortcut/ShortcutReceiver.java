/*
 * Handles a broadcast by taking an index from a decoded value and logging an entry event with the
 * ShortcutHelper label at that index. Each of the two steps has its own try block, so failures are
 * printed and swallowed instead of crashing the receiver.
 */
package com.teldavan.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ad.log.core.ShortcutHelper;
import ad.log.core.ByteDecoder;
import ad.log.core.ByteStringDecoder;
import ad.log.core.EventLogger;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int index;
        try {
                // If decoding fails, the method returns early, because index would have no value
                // for the lookup below.
                index = ByteDecoder.decode(
                        ByteStringDecoder.decode(
                                new byte[]{},
                                new byte[]{}),
                        0);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String s = ByteStringDecoder.decode(
                new byte[]{},
                new byte[]{});
        try {
            // An index outside the range of labels throws ArrayIndexOutOfBoundsException, which is
            // caught and printed below.
            EventLogger
                    .trackEntry(s, ShortcutHelper.labels[index]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

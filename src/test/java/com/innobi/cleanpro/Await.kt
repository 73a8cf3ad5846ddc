package com.innobi.cleanpro

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds or ten seconds pass; answers whether it holds. */
fun awaitMain(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return condition()
}

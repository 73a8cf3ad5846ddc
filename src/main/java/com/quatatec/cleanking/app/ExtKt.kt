/*
 * Reads a string extra from an Intent, giving an empty string when the extra is absent.
 */
@file:JvmName("ExtKt")

package com.quatatec.cleanking.app

import android.content.Intent

public fun Intent.getStringExtraNotNull(key: String): String {
  return if (getStringExtra(key) == null) {
    ""
  } else getStringExtra(key).toString()
}

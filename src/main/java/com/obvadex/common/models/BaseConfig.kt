/*
 * A base for configuration objects; constructing one hands its context to ContextHolder.
 */
package com.obvadex.common.models

import android.content.Context

import ad.log.core.ContextHolder

open class BaseConfig(val context: Context) {
    init {
        ContextHolder.setContext(context)
    }
}

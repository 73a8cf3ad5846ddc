/*
 * Immutable value holder pairing an integer icon with title and content text.
 */
package com.quatatec.cleanking.bean

data class DeepCleanPermissionBean(
        val icon: Int,
        val title: String,
        val content: String
)

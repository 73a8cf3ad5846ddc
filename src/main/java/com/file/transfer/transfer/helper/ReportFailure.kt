package com.file.transfer.transfer.helper

import android.content.Context
import kotlin.jvm.internal.Ref

// 发送结束：无错误时打开结果页
fun reportFailure(hasError: Boolean, context: Context) {
    finishListenInConnect(Ref.BooleanRef().apply { element = hasError }, context)
}

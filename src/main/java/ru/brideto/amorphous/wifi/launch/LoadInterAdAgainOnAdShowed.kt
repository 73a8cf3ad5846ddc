/*
 * Runs as a suspend function, so it must be called from a coroutine. If that coroutine is
 * cancelled during the delay, finishAd is never called.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.StringDecoder
import kotlinx.coroutines.delay

//插屏广告展示后延时 7 秒结束广告
suspend fun loadInterAdAgainOnAdShowed(activity: LaunchActivity) {
    delay(7000)
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    activity.finishAd()
}

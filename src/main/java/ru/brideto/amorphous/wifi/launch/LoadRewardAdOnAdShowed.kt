/*
 * Must be called from a coroutine. If the coroutine is cancelled while it waits, finishAd does not
 * run.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.StringDecoder
import kotlinx.coroutines.delay

//激励广告展示后延时 10 秒结束广告
suspend fun loadRewardAdOnAdShowed(activity: LaunchActivity) {
    delay(10000)
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    activity.finishAd()
}

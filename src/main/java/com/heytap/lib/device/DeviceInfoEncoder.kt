package com.heytap.lib.device

import android.os.Build
import android.util.Base64

/**
 * 设备信息编码工具类
 */
object DeviceInfoEncoder {

    /**
     * 编码设备信息
     *
     * 拼接字段：版本号 + \u0001 + 应用版本 + \u0001 + 外显设备号 + \u0001 + 手机机型 +
     * \u0001 + 手机品牌 + \u0001 + 渠道编码 + \u0001 + 当前时间戳
     * 然后进行 Base64 编码
     *
     * @param deviceId 设备ID
     * @param channel 渠道编码
     * @param appVersion 应用版本
     * @param timestamp 当前时间戳
     * @return Base64 编码后的设备信息字符串
     */
    @JvmStatic
    fun encodeDeviceInfo(deviceId: String?, channel: String?, appVersion: String?, timestamp: String?): String {
        val model = Build.MODEL
        val brand = Build.BRAND
        val version = "1"
        val string = "$version\u0001$appVersion\u0001$deviceId\u0001$model\u0001$brand\u0001$channel\u0001$timestamp"
        // NO_WRAP keeps the result on one line with no trailing newline; DEFAULT is zero, so the
        // flags equal NO_WRAP alone.
        return String(Base64.encode(string.toByteArray(Charsets.UTF_8), Base64.DEFAULT or Base64.NO_WRAP), Charsets.UTF_8)
    }
}

package ad.log.core

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.heytap.lib.device.DeviceInfoEncoder
import nu.vellania.catalyst.base.utils.ChannelUtils

/** The encoded device summary (device id, channel, app version, time) the analytics carry. */
object DeviceInfoProvider {
    @JvmStatic
    fun getDeviceInfo(context: Context): String = DeviceInfoEncoder.encodeDeviceInfo(
        DeviceInfoCollector.getDeviceId(context),
        ChannelUtils.getChannelFromApk(context),
        AppUtils.getAppVersionName(),
        System.currentTimeMillis().toString()
    )
}

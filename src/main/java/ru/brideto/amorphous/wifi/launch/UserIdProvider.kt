package ru.brideto.amorphous.wifi.launch

import ad.log.core.DeviceIdentifier
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.umeng.commonsdk.listener.OnGetOaidListener

/** The device's OAID for the launch, handed back on the main thread ("" when there is none). */
object UserIdProvider {
    fun getOaid(context: Context, block: (String?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        DeviceIdentifier.getOaid(context, OnGetOaidListener { oaid -> main.post { block(oaid) } })
    }
}

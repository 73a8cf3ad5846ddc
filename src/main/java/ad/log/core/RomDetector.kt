/*
 * Picks a ROM descriptor by running getprop for a fixed sequence of property keys and returning on
 * the first non-empty value. The helper reads only the first output line and yields null when
 * starting the command or reading fails.
 */
package ad.log.core

import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun detectRom(): RomInfo {

    if (!TextUtils.isEmpty(getSystemProperty("")))
        return UnknownRom()

    if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui")))
        return EmuiRom()

    if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version")))
        return NavigationGestureChecker()

    // Reached when every probed value is empty or null, since TextUtils.isEmpty treats null as
    // empty.
    return DefaultRom()
}

/**
 * 通过 getprop 读取系统属性的第一行，读取失败时返回 null
 */
fun getSystemProperty(key: String?): String? {
    var line: String?
    var input: BufferedReader? = null
    try {
        val p = Runtime.getRuntime().exec("getprop $key")
        input = BufferedReader(InputStreamReader(p.inputStream), 1024)
        line = input.readLine()
        input.close()
    } catch (ex: IOException) {
        ex.printStackTrace()
        return null
    } finally {
        try {
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return line
}

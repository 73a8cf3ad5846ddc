/*
 * A routed service that passes the router interface's calls on to DrawContext and builds the
 * launch setup from the app's icon, name and a given launch class. Every call except initDraw is
 * forwarded directly, and init does nothing.
 */
package ad.log.core

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils

import io.solution.organic.router.IEvolutionUtils

import nu.vellania.catalyst.base.utils.TestUtils

import we.pressure.voltage.fluttersdk.DiDiBuilder
import we.pressure.voltage.fluttersdk.DrawContext

@Route(path = "/EvolutionUtils/EvolutionUtilsServices")
class EvolutionUtilsImpl : IEvolutionUtils {
    override fun init(context: Context?) {
        
    }

    override fun initDraw(context: Application, clazz: Class<*>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The builder takes the launch class and this app's icon id and name before it is built.
        // The debug flag comes from TestUtils.
        val builder = DiDiBuilder.Builder()
        builder.setOriginalLaunchCls(clazz)
        builder.setAppIcon(AppUtils.getAppIconId())
        builder.setAppName(AppUtils.getAppName())
        DrawContext.init(context, builder.build(), TestUtils.isDebug())
    }

    override fun preInit(path: String) {
        DrawContext.preInit(path)
    }

    override fun setLogEnable(enable: Boolean) {
        DrawContext.setLogEnable(enable)
    }

    override fun showXFloatWindow(context: Context) {
        DrawContext.showXFloatWindow(context)
    }
}

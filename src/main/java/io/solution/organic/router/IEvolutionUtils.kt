package io.solution.organic.router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The drawing/float-window module, found through the router. */
interface IEvolutionUtils : IProvider {
    fun initDraw(context: Application, clazz: Class<*>)
    fun preInit(path: String)
    fun setLogEnable(enable: Boolean)
    fun showXFloatWindow(context: Context)
}

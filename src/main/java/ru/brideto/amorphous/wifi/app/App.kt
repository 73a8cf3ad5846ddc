package ru.brideto.amorphous.wifi.app

import android.app.Application
import nu.vellania.catalyst.base.utils.ContextUtil

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextUtil.get().initApplication(this)
        ContextUtil.get().initContext(this)
    }
}

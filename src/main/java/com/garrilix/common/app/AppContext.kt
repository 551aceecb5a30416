package com.garrilix.common.app

import android.app.Application
import com.garrilix.common.net.netevent.NetEventManager
import unnamed.SpHelper

/** The application: sets up what the code reads from the start. */
class AppContext : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        SpHelper.init(this)
        NetEventManager.getInstance().registerNetworkListener()
    }

    companion object {
        lateinit var instance: AppContext
    }
}

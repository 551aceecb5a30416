package com.garrilix.common.app

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.garrilix.common.R
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.walk.notification.NewPowerNotifyHelper
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.SpHelper

/** The application: sets up what the code reads from the start. */
class AppContext : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        // These are set first because the later steps, and anything they start, may read them.
        instance = this
        Ktx.app = this
        SpHelper.init(this)
        // SpHelper must be initialised before this read. The resource URL is stored only when none
        // is saved, so a saved URL outlives restarts.
        if (SpHelper.getString(NetworkRequest2.KEY_BASE_URL).isEmpty()) {
            SpHelper.putString(NetworkRequest2.KEY_BASE_URL, getString(R.string.base_url))
        }
        NetEventManager.getInstance().registerNetworkListener()
        // Scoped to the application's own store, so there is one AppViewModel for the whole
        // process.
        appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
        // Battery changes while the app runs: live state, charging records, and the battery notification.
        val batteryReceiver = BatteryChangingReceiver()
        batteryReceiver.changeCallback = { NewPowerNotifyHelper.getInstance(this).updateNotification() }
        // ACTION_BATTERY_CHANGED is sticky and reaches only receivers registered in code. Its last
        // broadcast is delivered as soon as the receiver is registered.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED).apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
    }

    /** Set when the user leaves for a captcha or an account authorisation, so the return is no new start. */
    var isSplashIgnored = false
        private set

    fun setIgnoreSplash(ignore: Boolean) { isSplashIgnored = ignore }

    /** The scene the next reward video is played for (0 = the home page). */
    var videoScene = 0
        private set

    fun setVideoScene(scene: Int) { videoScene = scene }

    /** Whether the captcha logs its steps: in debuggable builds. */
    fun isDebug(): Boolean = (applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** A new user is one the configuration still offers the new-user red packet. */
    fun isNewUser(): Boolean = unnamed.AdConfig.current.userData?.nuserRedSwitch == 1

    companion object {
        /**
         * Both are lateinit, so reading them before onCreate throws.
         */
        lateinit var instance: AppContext
        lateinit var appViewModel: AppViewModel

        /** Whether the configuration turns ads off for this user. */
        @JvmStatic
        fun isAdFree(): Boolean = unnamed.AdConfig.ad_free
    }
}

/** The app-wide view model. */
fun getAppViewModel(): AppViewModel = AppContext.appViewModel

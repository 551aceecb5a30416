package com.garrilix.common.app

import android.app.Activity
import android.content.Intent

/** App-wide moves between screens. */
class AppNavigator private constructor() {

    /** Leaves every open screen for the tools app's start, its launcher. */
    fun navigateToLogin() {
        // Starting from the application context needs NEW_TASK. CLEAR_TASK removes every open
        // screen, so Back cannot return to them.
        AppContext.instance.startActivity(
            Intent().setClassName(AppContext.instance, "com.weldeza.home.health.activity.HomeSplashActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /** Closes every screen of the app's task. */
    fun exitApp(activity: Activity?) {
        // A null activity does nothing.
        activity?.finishAffinity()
    }

    companion object {
        private val instance = AppNavigator()

        @JvmStatic
        fun getInstance() = instance
    }
}

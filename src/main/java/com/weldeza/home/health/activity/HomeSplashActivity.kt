package com.weldeza.home.health.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.RouteNavigator

/** The tools app's launcher: opens the guide. */
class HomeSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteNavigator.navigate("/library_mvvm/ToolGuideActivity")
        // Finishing right after routing keeps this launcher screen off the back stack.
        finish()
    }
}

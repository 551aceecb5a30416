package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.event.AdPosition
import unnamed.AdCloseListener

/**
 * A splash ad shown inside the app; when it ends, jump type 10 (the home gold withdraw) opens the
 * withdraw page, and the screen closes.
 */
class InnerSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        val presenter = AdPresenter.getInstance(this)
        presenter.setParams(AdPosition.POSITION_HOME, "", "")
        presenter.setListener(object : AdCloseListener {
            override fun onAdShow() {}
            // Both a closed ad and a failed one go on, so the screen never waits on a broken ad.
            override fun onAdClose() = next()
            override fun onAdError() = next()
        })
        presenter.loadAd(3000, this)
    }

    private fun next() {
        // Any other jump type, including a missing one (0), only closes the screen.
        if (intent.getIntExtra(KEY_JUMP_TYPE, 0) == 10) {
            startActivity(Intent(this, AtmWithDrawActivity::class.java))
        }
        finish()
    }

    companion object {
        const val KEY_JUMP_TYPE = "jump_type"
    }
}

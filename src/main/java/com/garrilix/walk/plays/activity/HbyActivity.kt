package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.webview.WebViewActivity

/** The red packet rain of a task row: its page ("url", "Title") in the web view. */
class HbyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebViewActivity.start(this, intent.getStringExtra("url"), intent.getStringExtra("Title"), true)
        // The page only forwards to the web view, then closes so it leaves nothing behind.
        finish()
    }
}

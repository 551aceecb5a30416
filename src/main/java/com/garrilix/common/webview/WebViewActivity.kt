package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.StatusBarUtils

/** Shows a web page ("Url") under its title ("Title"). */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("statusBar", true)) StatusBarUtils.fitStatusBar(this)
        val title = TextView(this).apply {
            text = intent.getStringExtra("Title")
            textSize = 18f
            gravity = Gravity.CENTER
            minHeight = (48 * resources.displayMetrics.density).toInt()
        }
        val web = WebView(this).apply { webViewClient = WebViewClient() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        web.loadUrl(intent.getStringExtra("Url") ?: "")
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, url: String?, title: String?, statusBar: Boolean) {
            activity ?: return
            activity.startActivity(Intent(activity, WebViewActivity::class.java)
                .putExtra("Url", url).putExtra("Title", title).putExtra("statusBar", statusBar))
        }
    }
}

package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** What a JLWebView reports while it loads a page. */
interface WebLoadingListener {
    fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?)

    /** p2 is the page's title. */
    fun onPageFinished(p0: WebView?, p1: String?, p2: String?)

    fun onReceivedError(p0: WebView?, p1: WebResourceRequest?, p2: WebResourceError?)

    fun onReceivedHttpError(p0: WebView?, p1: WebResourceRequest?, p2: WebResourceResponse?)

    fun onProgressChanged(p0: WebView?, p1: Int)

    fun onReceivedTitle(p0: WebView?, p1: String?)
}

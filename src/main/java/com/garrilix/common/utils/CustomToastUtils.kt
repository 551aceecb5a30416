package com.garrilix.common.utils

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.garrilix.common.app.AppContext

/** A toast with the app's own text view; the last one's view stays readable to tell whether it shows. */
object CustomToastUtils {
    private var toastView: View? = null

    @JvmStatic
    fun getToastView(): View? = toastView

    @JvmStatic
    fun showToast(text: String) {
        val view = TextView(AppContext.instance).apply { this.text = text }
        toastView = view
        @Suppress("DEPRECATION")
        Toast(AppContext.instance).apply { this.view = view; duration = Toast.LENGTH_SHORT }.show()
    }
}

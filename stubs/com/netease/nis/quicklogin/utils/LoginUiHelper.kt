/* Stand-in for NetEase one-key login's LoginUiHelper (not served on Maven Central): the click listener of a custom view on the login page. */
package com.netease.nis.quicklogin.utils

import android.content.Context
import android.view.View

class LoginUiHelper {
    fun interface CustomViewListener {
        fun onClick(context: Context, view: View)
    }
}
